/*
 * Stand-in for com.zhihu.matisse.listener.OnCheckedListener (Matisse picker, not served by any
 * registry). Told whether "original" was enabled when Matisse.obtainPathResult reads a pick.
 */
package com.zhihu.matisse.listener;

public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}
