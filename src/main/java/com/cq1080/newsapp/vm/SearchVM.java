/*
 * Exposes a list of search history strings as LiveData, created on first access with an empty list
 * so observers never start from null.
 */
package com.cq1080.newsapp.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchVM extends ViewModel {

    private MutableLiveData<List<String>> history;

    public MutableLiveData<List<String>> getHistory() {
        if(history==null){
            history=new MutableLiveData<>();
            history.setValue(new ArrayList<>());
        }
        return history;
    }

    /**
     * This writes directly to the holder, so getHistory must have been called first. The list
     * passed in becomes the new value.
     */
    public void setHistory(List<String> list) {
        history.setValue(list);
    }
}
