/*
 * Holds the basic-info response: the URLs of the about, privacy and user pages and the default
 * search key. All are read through plain getters, with no derived values.
 */
package com.cq1080.newsapp.bean;

/**
 * 基础信息 (getBasic): page URLs and the default search hint.
 */
public class Basic {

    private String about_url;
    private String privacy_url;
    private String user_url;
    private String default_search_key;

    public String getAbout_url() {
        return about_url;
    }

    public String getPrivacy_url() {
        return privacy_url;
    }

    public String getUser_url() {
        return user_url;
    }

    public String getDefault_search_key() {
        return default_search_key;
    }
}
