/*
 * Holds what a share request carries: an id, url, title, description and image as strings, plus an
 * integer type, each exposed read-only.
 */
package com.cq1080.newsapp.bean;

/**
 * 分享内容 (JS share).
 */
public class Share {

    private String id;
    private String url;
    private String title;
    private String description;
    private String img;
    private int type;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImg() {
        return img;
    }

    public int getType() {
        return type;
    }
}
