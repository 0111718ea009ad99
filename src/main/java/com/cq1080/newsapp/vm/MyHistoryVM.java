/*
 * Holds three lazily created LiveData flags: select-all, edit mode and delete. Each getter creates
 * its flag with false on the first call. clear resets only the select-all flag.
 */
package com.cq1080.newsapp.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MyHistoryVM extends ViewModel {
    /**
     * 是否全选
     */
    private MutableLiveData<Boolean> isSelecteAll;
    /**
     * Each of these holders stays null until its getter runs.
     */
    private MutableLiveData<Boolean> isCompile;
    private MutableLiveData<Boolean> isDelete;

    public void clear(){
        if(isSelecteAll==null){
            isSelecteAll=new MutableLiveData<>();
            isSelecteAll.setValue(false);
        }
        isSelecteAll.setValue(false);
    }

    public MutableLiveData<Boolean> getIsSelecteAll() {
        if(isSelecteAll==null){
            isSelecteAll=new MutableLiveData<>();
            isSelecteAll.setValue(false);
        }
        return isSelecteAll;
    }
    /**
     * This writes straight to the holder, so getIsSelecteAll or clear must have run first to
     * create it.
     */
    public void setIsSelecteAll(Boolean isSelecte) {
        isSelecteAll.setValue(isSelecte);
    }

    public MutableLiveData<Boolean> getIsCompile() {
        if(isCompile==null){
            isCompile=new MutableLiveData<>();
            isCompile.setValue(false);
        }
        return isCompile;
    }

    /**
     * When the holder is missing, this creates it without the false default, then sets the value
     * on the main thread.
     */
    public void setIsCompile(boolean compile) {
        if(isCompile==null)isCompile=new MutableLiveData<>();
        isCompile.setValue(compile);
    }
    public MutableLiveData<Boolean> getIsDelete() {
        if(isDelete==null){
            isDelete=new MutableLiveData<>();
            isDelete.setValue(false);
        }
        return isDelete;
    }

    /**
     * This writes straight to the holder, so getIsDelete must have run first to create it.
     */
    public void setIsDelete(boolean isDelete) {
        this.isDelete.setValue(isDelete);
    }
}
