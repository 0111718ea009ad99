package com.brirotia.refreshview;

import java.util.List;

/**
 * 新闻列表项 (getNewsList, searchNews): type 1 article, 2 ad (url is the ad link).
 */
public class News {

    private int id;
    private int type;
    private String title;
    private String source;
    private String create_time;
    private String url;
    private List<String> images;
    private String category_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    /**
     * Index into the news layouts [item_rv_ad, item_rv_news0, item_rv_news1, item_rv_news23]:
     * ad -> 0, no picture -> 1, one picture -> 2, two or more -> 3.
     */
    public int getItemType() {
        if (type != 1) {
            return 0;
        }
        if (images == null || images.isEmpty()) {
            return 1;
        }
        return images.size() == 1 ? 2 : 3;
    }
}
