package com.cq1080.newsapp.db;

import org.litepal.crud.LitePalSupport;

/**
 * The selected channels, kept in SQLite in the order the user arranged them.
 */
public class SelectedTab extends LitePalSupport {

    private String id;
    private String name;
    /**
     * Saved per row; a row saved without calling setSelected stores false.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
