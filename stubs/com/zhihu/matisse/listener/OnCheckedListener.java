/*
 * Stand-in for com.zhihu.matisse.listener.OnCheckedListener (Matisse picker, not served by any
 * registry).
 */
package com.zhihu.matisse.listener;

public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}
