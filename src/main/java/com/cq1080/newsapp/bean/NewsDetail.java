/*
 * Holds a news detail response: id, title, page url and two integer flags for collected and liked,
 * read through plain getters.
 */
package com.cq1080.newsapp.bean;

/**
 * 新闻详情; is_collect / is_like are 1 when set.
 */
public class NewsDetail {

    private int id;
    private String title;
    private String url;
    private int is_collect;
    private int is_like;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public int getIs_like() {
        return is_like;
    }
}
