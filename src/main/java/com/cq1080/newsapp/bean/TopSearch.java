/*
 * Holds one trending search entry: an id and its title.
 */
package com.cq1080.newsapp.bean;

/**
 * 热搜.
 */
public class TopSearch {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
