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

    public void setAbout_url(String about_url) {
        this.about_url = about_url;
    }

    public String getPrivacy_url() {
        return privacy_url;
    }

    public void setPrivacy_url(String privacy_url) {
        this.privacy_url = privacy_url;
    }

    public String getUser_url() {
        return user_url;
    }

    public void setUser_url(String user_url) {
        this.user_url = user_url;
    }

    public String getDefault_search_key() {
        return default_search_key;
    }

    public void setDefault_search_key(String default_search_key) {
        this.default_search_key = default_search_key;
    }
}
