/*
 * Holds data in a ViewModel so that it outlives configuration changes: a list of Type entries and
 * a Basic object. setBasic also copies the default search key and the about, privacy and user URLs
 * from the Basic into separate fields that the getters return.
 */
package com.cq1080.newsapp.vm;

import androidx.lifecycle.ViewModel;

import com.cq1080.newsapp.bean.Basic;
import com.cq1080.newsapp.bean.Type;

import java.util.List;

public class HomeVM extends ViewModel {

    private List<Type> mTypeList;
    private Basic basic;
    private String about_url;
    private String privacy_url;
    private String user_url;
    private String default_search_key;

    /**
     * basic must be non-null. The four strings are read once here, so later changes inside the
     * Basic object do not reach these getters until setBasic is called again.
     */
    public void setBasic(Basic basic) {
        this.basic = basic;
        default_search_key = basic.getDefault_search_key();
        about_url = basic.getAbout_url();
        privacy_url = basic.getPrivacy_url();
        user_url = basic.getUser_url();

    }

    /**
     * Returns null until setTypeList has been called.
     */
    public List<Type> getTypeList() {
        return mTypeList;
    }

    public void setTypeList(List<Type> mTypeList) {
        this.mTypeList = mTypeList;
    }

    public String getAbout_url() {
        return about_url;
    }

    public String getPrivacy_url() {
        return privacy_url;
    }

    public String getUser_url() {
        return user_url;
    }

    public Basic getBasic() {
        return basic;
    }

    public String getDefault_search_key() {
        return default_search_key;
    }
}
