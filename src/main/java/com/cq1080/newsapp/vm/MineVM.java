/*
 * Keeps the current UserInfo in a ViewModel. getUserInfo returns null until setUserInfo stores the
 * object that was passed in.
 */
package com.cq1080.newsapp.vm;

import androidx.lifecycle.ViewModel;

import com.cq1080.newsapp.bean.UserInfo;

public class MineVM extends ViewModel {

    private UserInfo mUserInfo;

    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.mUserInfo = userInfo;
    }
}
