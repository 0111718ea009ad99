/*
 * Converts dp to pixels using the app context's screen density, rounding halves up. For example,
 * 10 dp at density 2.75 gives 28.
 */
package com.cq1080.newsapp.utils;

import android.content.res.Resources;

import com.cq1080.newsapp.App;

/**
 * 尺寸换算
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        Resources res = App.getContext().getResources();
        return (int) (dp * res.getDisplayMetrics().density + 0.5f);
    }
}
