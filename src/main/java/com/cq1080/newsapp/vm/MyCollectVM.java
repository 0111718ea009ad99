/*
 * Holds one lazily created LiveData flag for edit mode. It starts at false, so an observer gets a
 * value as soon as it attaches.
 */
package com.cq1080.newsapp.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MyCollectVM extends ViewModel {
    //是否处于编辑状态
    private MutableLiveData<Boolean> isCompile;

    /**
     * Resets the flag to false, creating it first if needed, so it can be called before any
     * getter.
     */
    public void clear(){
        if(isCompile==null){
            isCompile=new MutableLiveData<>();
            isCompile.setValue(false);
        }
        isCompile.setValue(false);
    }


    public MutableLiveData<Boolean> getIsCompile() {
        if(isCompile==null){
            isCompile=new MutableLiveData<>();
            isCompile.setValue(false);
        }
        return isCompile;
    }

    /**
     * When the holder does not exist yet, this creates it without the false default. setValue has
     * to be called on the main thread.
     */
    public void setIsCompile(boolean compile) {
        if(isCompile==null)isCompile=new MutableLiveData<>();
        isCompile.setValue(compile);
    }
}
