/*
 * Holds a channel with an id, a name and a local selected flag, all changeable through setters,
 * and supports copying through clone.
 */
package com.cq1080.newsapp.bean;

/**
 * 频道; selected is local only.
 */
public class Type implements Cloneable {

    private String id;
    private String name;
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

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy: the id and name string references are shared, and
            // selected is copied by value, so toggling the copy leaves the original unchanged.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this cannot happen.
            throw new AssertionError(e);
        }
    }
}
