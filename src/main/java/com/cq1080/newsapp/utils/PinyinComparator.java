/*
 * Orders city groups by their group label. The location group comes first, hot cities second, and
 * all other labels follow in String.compareTo order.
 */
package com.cq1080.newsapp.utils;

import com.cq1080.newsapp.bean.CityData;

import java.util.Comparator;

/**
 * 城市分组排序: 定位城市第一, 热门城市第二, 其余按首字母 A-Z.
 */
public class PinyinComparator implements Comparator<CityData> {

    private static final String LOCATION = "定位城市";
    private static final String HOT = "热门城市";

    @Override
    public int compare(CityData o1, CityData o2) {
        int r1 = rank(o1.getFirst());
        int r2 = rank(o2.getFirst());
        if (r1 != r2) {
            return Integer.compare(r1, r2);
        }
        // Two labels from the same special group compare as equal, so a stable sort keeps their
        // order.
        if (r1 < 2) {
            return 0;
        }
        String f1 = o1.getFirst() == null ? "" : o1.getFirst();
        String f2 = o2.getFirst() == null ? "" : o2.getFirst();
        // A null label becomes "" and sorts before any letter.
        return f1.compareTo(f2);
    }

    private static int rank(String first) {
        if (LOCATION.equals(first)) {
            return 0;
        }
        if (HOT.equals(first)) {
            return 1;
        }
        return 2;
    }
}
