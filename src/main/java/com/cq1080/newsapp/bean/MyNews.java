/*
 * Holds one row of the user's news lists. Every field is filled from the response except selected,
 * which is the only one that can change.
 */
package com.cq1080.newsapp.bean;

/**
 * 收藏/点赞/历史/推送 item; id is the news id, operate_time "yyyy-MM-dd". selected is local only.
 */
public class MyNews {

    private int id;
    private String title;
    private String source;
    private String image;
    private String operate_time;
    /**
     * False on every parsed item until setSelected changes it.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getImage() {
        return image;
    }

    public String getOperate_time() {
        return operate_time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
