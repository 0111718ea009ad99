package com.cq1080.newsapp.bean;

import java.util.List;

/**
 * 城市列表 (getCityList): hot cities and all cities.
 */
public class Citys {

    /**
     * No setters: both lists are read-only through this class and null when not filled.
     */
    private List<City> hot;
    private List<City> list;

    public List<City> getHot() {
        return hot;
    }

    public List<City> getList() {
        return list;
    }
}
