package com.cq1080.newsapp.view.dialog;

/**
 * Reports a drag from one adapter position to another.
 */
public interface OnItemMoveListener {
    /**
     *
     * @param fromPos 拖放的位置
     * @param toPos   目标位置
     */
    void onItemMove(int fromPos, int toPos);
}
