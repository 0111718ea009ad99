/*
 * Declares typed views for the personal-details layout, namely one ImageView, seven
 * RelativeLayouts and six TextViews, plus one bindable UserInfo value. The views are fixed at
 * construction. The user value is held in mUserinfo and set through the abstract setUserinfo,
 * which a subclass implements.
 */
package com.cq1080.newsapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cq1080.newsapp.bean.UserInfo;

/** Hand-written equivalent of the generated binding base class for layout/fragment_personal.xml. */
public abstract class FragmentPersonalBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final RelativeLayout rlBirthday;

    @NonNull
    public final RelativeLayout rlHead;

    @NonNull
    public final RelativeLayout rlNickname;

    @NonNull
    public final RelativeLayout rlPhone;

    @NonNull
    public final RelativeLayout rlRegion;

    @NonNull
    public final RelativeLayout rlSchool;

    @NonNull
    public final RelativeLayout rlSex;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvSchool;

    @NonNull
    public final TextView tvSex;

    /**
     * Spelled with a lower-case i, unlike FragmentMineBinding's mUserInfo, so the property and
     * setter names differ between the two layouts.
     */
    @Bindable
    protected UserInfo mUserinfo;

    /**
     * The fourteen views arrive in alphabetical order of field name, and a subclass must pass them
     * in that order.
     */
    protected FragmentPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHead, RelativeLayout rlBirthday, RelativeLayout rlHead, RelativeLayout rlNickname, RelativeLayout rlPhone, RelativeLayout rlRegion, RelativeLayout rlSchool, RelativeLayout rlSex, TextView tvBirthday, TextView tvCity, TextView tvNickname, TextView tvPhone, TextView tvSchool, TextView tvSex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.rlBirthday = rlBirthday;
        this.rlHead = rlHead;
        this.rlNickname = rlNickname;
        this.rlPhone = rlPhone;
        this.rlRegion = rlRegion;
        this.rlSchool = rlSchool;
        this.rlSex = rlSex;
        this.tvBirthday = tvBirthday;
        this.tvCity = tvCity;
        this.tvNickname = tvNickname;
        this.tvPhone = tvPhone;
        this.tvSchool = tvSchool;
        this.tvSex = tvSex;
    }

    public abstract void setUserinfo(@Nullable UserInfo userinfo);
}
