/*
 * Declares typed references to the profile layout's thirteen views plus one bindable UserInfo
 * value. The constructor stores the views once. The user value is held in mUserInfo and set
 * through setUserInfo, which the subclass implements to record the change and schedule a refresh
 * of the views that show it.
 */
package com.cq1080.newsapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cq1080.newsapp.bean.UserInfo;

/** Hand-written equivalent of the generated binding base class for layout/fragment_mine.xml. */
public abstract class FragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clUser;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final RelativeLayout rlWxLogin;

    /**
     * Typed as plain View, so callers get only View methods here, whatever widget the layout
     * places at this ID.
     */
    @NonNull
    public final View swNightMode;

    @NonNull
    public final TextView tvAboutUs;

    @NonNull
    public final TextView tvBrowsingHistory;

    @NonNull
    public final TextView tvFeedback;

    @NonNull
    public final TextView tvMyCollect;

    @NonNull
    public final TextView tvMyThumbUp;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvSetting;

    @NonNull
    public final TextView xieyi;

    @NonNull
    public final TextView yinsi;

    @Bindable
    protected UserInfo mUserInfo;

    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clUser, ImageView ivAvatar, RelativeLayout rlWxLogin, View swNightMode, TextView tvAboutUs, TextView tvBrowsingHistory, TextView tvFeedback, TextView tvMyCollect, TextView tvMyThumbUp, TextView tvNickname, TextView tvSetting, TextView xieyi, TextView yinsi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clUser = clUser;
        this.ivAvatar = ivAvatar;
        this.rlWxLogin = rlWxLogin;
        this.swNightMode = swNightMode;
        this.tvAboutUs = tvAboutUs;
        this.tvBrowsingHistory = tvBrowsingHistory;
        this.tvFeedback = tvFeedback;
        this.tvMyCollect = tvMyCollect;
        this.tvMyThumbUp = tvMyThumbUp;
        this.tvNickname = tvNickname;
        this.tvSetting = tvSetting;
        this.xieyi = xieyi;
        this.yinsi = yinsi;
    }

    public abstract void setUserInfo(@Nullable UserInfo userInfo);
}
