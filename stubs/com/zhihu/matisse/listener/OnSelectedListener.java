/*
 * Stand-in for com.zhihu.matisse.listener.OnSelectedListener (Matisse picker, not served by any
 * registry). Told the picked uris and file paths when Matisse.obtainPathResult reads a pick.
 */
package com.zhihu.matisse.listener;

import android.net.Uri;

import java.util.List;

public interface OnSelectedListener {
    void onSelected(List<Uri> uriList, List<String> pathList);
}
