package com.cq1080.newsapp.vm;

import androidx.lifecycle.ViewModel;

import com.brirotia.refreshview.News;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc   : 新闻viewModel  存放新闻数据
 */

public class NewsVM extends ViewModel {

    //相应类别的新闻   key=>类别    value=>该类别的新闻列表
    private Map<Integer, List<News>> mNewsMap=new HashMap<>();

    /**
     * Returns null for a category that has never been set.
     */
    public List<News> getNewsList(int typeCount){
        return mNewsMap.get(typeCount);
    }

    public void setNews(int typeCount,List<News> news){
        mNewsMap.put(typeCount,news);
    }

    public void loadMoreNewsList(int typeCount,List<News> news){
        // The category must already hold a list, or addAll throws a NullPointerException. The list
        // is appended to in place.
        List<News> list = mNewsMap.get(typeCount);
        list.addAll(news);
        mNewsMap.put(typeCount,list);
    }

    public void refreshNewsList(int typeCount,List<News> news){
        List<News> list = mNewsMap.get(typeCount);
        if(list==null){
            list=new ArrayList<>();
        }
        // The news is copied before the stored list is cleared and refilled, so passing the stored
        // list itself keeps its news.
        List<News> copy = new ArrayList<>(news);
        list.clear();
        list.addAll(copy);
        mNewsMap.put(typeCount,list);
    }





}
