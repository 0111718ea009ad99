package com.cq1080.newsapp.bean;

/**
 * 网页跳转 (JS jump): type 1 article (id), else ad (url).
 */
public class Jump {

    private int type;
    private int id;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "Jump{type=" + type + ", id=" + id + ", url='" + url + "'}";
    }
}
