package com.cq1080.newsapp.bean;

/**
 * 城市; first is the initial letter "A".."Z" (or a group title). selected is local only.
 */
public class City {

    private int id;
    private String name;
    private String first;
    private boolean selected;

    /**
     * Leaves id at 0, name and first at null, and selected at false.
     */
    public City() {
    }

    public City(int id, String name, String first, boolean selected) {
        this.id = id;
        this.name = name;
        this.first = first;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFirst() {
        return first;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * selected is the only field that can change after construction.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
