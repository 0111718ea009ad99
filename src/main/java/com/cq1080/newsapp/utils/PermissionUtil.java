/*
 * Checks the storage and camera permissions needed to pick or take a picture. It requests only the
 * ones not yet granted, under request code 100.
 */
package com.cq1080.newsapp.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图 (相册 + 拍照) 需要的权限
 */
public class PermissionUtil {

    /**
     * The activity's onRequestPermissionsResult receives this code together with the user's
     * answer.
     */
    private static final int REQUEST_CODE = 100;

    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * 都有时返回 true; 缺少时申请缺少的权限并返回 false.
     */
    public static boolean checkPermission(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // The request is asynchronous, so false means "not granted yet". The caller learns the
        // outcome only through its permission result callback.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        return false;
    }
}
