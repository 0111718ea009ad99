/*
 * Groups cities under one heading string for a city list built on the device. The heading and the
 * city list can both be replaced through setters.
 */
package com.cq1080.newsapp.bean;

import java.util.List;

/**
 * 城市分组 (built locally): a group title or initial letter and its cities.
 */
public class CityData {

    private String first;
    private List<City> cities;
    /**
     * Set only by the three-argument constructor; there is no setter, so it stays false when the
     * empty constructor is used.
     */
    private boolean selected;

    public CityData() {
    }

    public CityData(String first, List<City> cities, boolean selected) {
        this.first = first;
        this.cities = cities;
        this.selected = selected;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    public boolean isSelected() {
        return selected;
    }
}
