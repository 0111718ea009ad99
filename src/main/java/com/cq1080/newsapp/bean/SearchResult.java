package com.cq1080.newsapp.bean;

import com.brirotia.refreshview.News;
import java.util.List;

/**
 * 搜索结果: news of the page and the categories that have hits.
 */
public class SearchResult {

    private List<News> list;
    /**
     * Bean Type channels, so each category with hits has an id and a name.
     */
    private List<Type> category;

    public List<News> getList() {
        return list;
    }

    public List<Type> getCategory() {
        return category;
    }
}
