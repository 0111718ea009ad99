/*
 * Static wrappers over two private SharedPreferences files: one for general data that clear() can
 * wipe, and one "system" file whose booleans, including the agreement flag, survive clear(). Every
 * call looks the file up again through App.getContext(), so App must have its context ready before
 * any method runs. Writes go through commit(), and reads fall back to false, "" or an empty set
 * when a key is absent.
 */
package com.cq1080.newsapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.ArraySet;

import com.cq1080.newsapp.App;

import java.util.Set;

public class SPUtil {

    /**
     * General store: setBoolean, setString, setSet and their getters use it, and clear() empties
     * it.
     */
    private static final String SP_APP = "japen_news";
    /**
     * Separate store that clear() never touches, shared by the *System methods and the agreement
     * flag.
     */
    private static final String SP_APP_SYSTEM = "japen_news_system";

    /**
     * 保存Boolean值数据到本地
     */
    public static void setBoolean(String key, boolean value) {
        // commit() writes synchronously, so the value is on disk when this returns.
        SharedPreferences.Editor editor = App.getContext().getSharedPreferences(SP_APP, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }


    /**
     * 取出Boolean数据
     */
    public static boolean getBoolean(String key) {
        // An absent key reads as false, so "never set" and "set to false" look the same to
        // callers.
        return App.getContext().getSharedPreferences(SP_APP, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    /**
     * 保存System Boolean值数据到本地
     */
    public static void setBooleanSystem(String key, boolean value) {
        SharedPreferences.Editor editor = App.getContext().getSharedPreferences(SP_APP_SYSTEM, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }


    /**
     * 取出System Boolean数据
     */
    public static boolean getBooleanSystem(String key) {
        return App.getContext().getSharedPreferences(SP_APP_SYSTEM, Context.MODE_PRIVATE).getBoolean(key, false);
    }


    /**
     * 保存String值
     */
    public static void setString(String key, String value) {
        SharedPreferences.Editor editor = App.getContext().getSharedPreferences(SP_APP, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 获取String
     */
    public static String getString(String key) {
        // An absent key returns an empty string rather than null.
        return App.getContext().getSharedPreferences(SP_APP, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * 除了System的保存的数据，其他的全部清除
     */
    public static void clear() {
        // Only SP_APP is emptied; values in SP_APP_SYSTEM, such as "agreee", are kept.
        App.getContext().getSharedPreferences(SP_APP, Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * 保存set列表
     */
    public static void setSet(String key, Set<String> value) {
        SharedPreferences.Editor editor = App.getContext().getSharedPreferences(SP_APP, Context.MODE_PRIVATE).edit();
        editor.putStringSet(key, value);
        editor.commit();
    }

    /**
     * 获取set列表
     */
    public static Set<String> getSet(String key) {
        // An absent key yields a new empty ArraySet; callers should not modify a set returned from
        // the preferences.
        return App.getContext().getSharedPreferences(SP_APP, Context.MODE_PRIVATE).getStringSet(key, new ArraySet<String>());
    }

    /**
     * 保存用户是否同意协议
     */
    public static void saveAgreee(boolean value) {
        // This uses the same file as setBooleanSystem, so setBooleanSystem("agreee", v) would
        // change the same value.
        App.getContext().getSharedPreferences(SP_APP_SYSTEM, Context.MODE_PRIVATE).edit().putBoolean("agreee", value).commit();
    }

    /**
     * 返回用户是否同意
     */
    public static boolean getAgreee() {
        return App.getContext().getSharedPreferences(SP_APP_SYSTEM, Context.MODE_PRIVATE).getBoolean("agreee", false);
    }
}
