package com.brirotia.refreshview;

import java.util.List;

/**
 * News list item (getNewsList, searchNews): type 1 article, 2 ad (url is the ad link).
 */
public class News {

    private int id;
    private int type;
    private String title;
    private String source;
    private String create_time;
    private String url;
    private List<String> images;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * Index into the news layouts [item_rv_ad, item_rv_news0, item_rv_news1, item_rv_news23]:
     * ad -> 0, no picture -> 1, one picture -> 2, two or more -> 3.
     */
    public int getItemType() {
        // Any type other than 1 counts as an ad, so an unknown type gets the ad layout.
        if (type != 1) {
            return 0;
        }
        if (images == null || images.isEmpty()) {
            return 1;
        }
        // Example: one image gives 2 (item_rv_news1), three images give 3 (item_rv_news23).
        return images.size() == 1 ? 2 : 3;
    }
}
