package com.cq1080.newsapp.bean;

/**
 * 网页跳转 (JS jump): type 1 article (id), else ad (url).
 */
public class Jump {

    /**
     * Only 1 means an article opened by id; every other value is treated as an ad opened by url.
     */
    private int type;
    private int id;
    private String url;

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "Jump{type=" + type + ", id=" + id + ", url='" + url + "'}";
    }
}
