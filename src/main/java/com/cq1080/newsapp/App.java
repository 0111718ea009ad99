/*
 * Application subclass that keeps a static reference to itself for code that has no context of its
 * own. At startup it applies the saved night-mode choice, and it holds two static channel lists
 * that other screens set and read. getContext returns null until onCreate has run, so initBugly
 * and every caller of getContext depend on that order.
 */
package com.cq1080.newsapp;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import com.cq1080.newsapp.bean.Type;
import com.cq1080.newsapp.utils.SPUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

import org.litepal.LitePalApplication;

public class App extends LitePalApplication {

    private static Context context;

    // 全局频道
    private static List<Type> mTypeList;
    // 全部频道
    private static List<Type> allTypeList;


    public static Context getContext(){
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;

        // 设置应用夜间模式
        boolean isNight = SPUtil.getBooleanSystem("isNight");
        // isNight is read before any activity is created, so the first screen already uses the
        // chosen theme; false selects day mode.
        if (isNight) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    /**
     * 初始化腾讯bugly
     */
    public static void initBugly(){
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", true);

    }

    public static List<Type> getTypeList() {
        return mTypeList;
    }

    /**
     * Both setters store the given list reference itself, and the getters return null until
     * something has set them.
     */
    public static void setTypeList(List<Type> mTypeList) {
        App.mTypeList = mTypeList;
    }

    public static List<Type> getAllTypeList() {
        return allTypeList;
    }

    public static void setAllTypeList(List<Type> allTypeList) {
        App.allTypeList = allTypeList;
    }
}
