/*
 * Callbacks a view holder implements to react when a drag starts and ends.
 */
package com.cq1080.newsapp.view.dialog;

public interface OnDragVHListener {
    /**
     * 拖拽中
     */
    void onItemSelected();

    /**
     * 拖拽后
     */
    void onItemFinish();
}
