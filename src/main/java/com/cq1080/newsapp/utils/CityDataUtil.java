package com.cq1080.newsapp.utils;

import com.cq1080.newsapp.bean.CityData;

import java.util.List;

/**
 * 城市分组数据
 */
public class CityDataUtil {

    /**
     * 分组已带首字母 (定位城市/热门城市/A-Z), 原样返回同一个 List:
     * 调用方对它排序即改变显示的顺序.
     */
    public static List<CityData> filledData(List<CityData> list) {
        // The same instance is returned; no copy is made.
        return list;
    }
}
