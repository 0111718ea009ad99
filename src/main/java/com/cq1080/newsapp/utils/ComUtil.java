/*
 * Three helpers built on the app context or a static timestamp: the installed version code, a
 * double-click guard, and a jump to this app's system settings page.
 */
package com.cq1080.newsapp.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.cq1080.newsapp.App;
import com.cq1080.newsapp.BuildConfig;

/**
 * 通用方法
 */
public class ComUtil {

    /**
     * Shared by every caller, so the guard applies across the whole app rather than per view.
     */
    private static long lastClickTime;

    /**
     * 本应用的 versionCode
     */
    @SuppressWarnings("deprecation")
    public static int getLocalVersion() {
        Context context = App.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to the build-time value if the package lookup fails.
            return BuildConfig.VERSION_CODE;
        }
    }

    /**
     * 距上一次调用不到 500 ms 时为 true
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long delta = time - lastClickTime;
        // Updated on every call, so a third quick tap is measured against the second one.
        lastClickTime = time;
        // delta > 0 excludes a repeat in the same millisecond or a clock set back. For example,
        // calls at 1000 ms and 1300 ms give 300, so true; the very first call sees a huge delta
        // and returns false.
        return delta > 0 && delta < 500;
    }

    /**
     * 打开本应用的系统设置页
     */
    public static void toSelfSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // Required when context is not an Activity, since starting an activity from any other
        // context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
