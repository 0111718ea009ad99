/*
 * Binds a UserInfo to the personal-info screen. mapBindings fills a sixteen-slot array in which
 * slots 1 to 7 are the head image and six value TextViews, and slots 8 to 15 are the back control
 * and row layouts from the id table. setUserinfo stores the object, raises bit 0x1 and schedules a
 * rebind; invalidateAll raises bit 0x2; executeBindings, seeing either bit, copies seven strings
 * from the UserInfo into Images.loadImage and the text views.
 */
package com.cq1080.newsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cq1080.newsapp.BR;
import com.cq1080.newsapp.R;
import com.cq1080.newsapp.bean.UserInfo;

/**
 * Index 0 = root; 1..7 = binding_1..7 (iv_head, tv_nickname, tv_school, tv_phone, tv_sex, tv_birthday, tv_city);
 * 8.. = views with ids (iv_back, rl_head, rl_nickname, rl_school, rl_phone, rl_sex, rl_birthday, rl_region).
 */
public class ActivityPersonalInfoBindingImpl extends ActivityPersonalInfoBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indexes start at 8 because slots 1 to 7 are already taken by the bound views listed in
        // the class comment.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.rl_head, 9);
        sViewsWithIds.put(R.id.rl_nickname, 10);
        sViewsWithIds.put(R.id.rl_school, 11);
        sViewsWithIds.put(R.id.rl_phone, 12);
        sViewsWithIds.put(R.id.rl_sex, 13);
        sViewsWithIds.put(R.id.rl_birthday, 14);
        sViewsWithIds.put(R.id.rl_region, 15);
    }

    @NonNull
    private final LinearLayout mboundView0;
    // flag 0 (0x1L): userinfo ; flag 1 (0x2L): null (invalidateAll)
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPersonalInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityPersonalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order: ivBack takes bindings[8] from the
        // table above, and ivHead takes bindings[1], its bound slot.
        super(bindingComponent, root, 0,
                (TextView) bindings[8],
                (ImageView) bindings[1],
                (RelativeLayout) bindings[14],
                (RelativeLayout) bindings[9],
                (RelativeLayout) bindings[10],
                (RelativeLayout) bindings[12],
                (RelativeLayout) bindings[15],
                (RelativeLayout) bindings[11],
                (RelativeLayout) bindings[13],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The seven bound views are absent from the id table; their tags are reset to null once
        // mapBindings has placed them.
        this.ivHead.setTag(null);
        this.tvNickname.setTag(null);
        this.tvSchool.setTag(null);
        this.tvPhone.setTag(null);
        this.tvSex.setTag(null);
        this.tvBirthday.setTag(null);
        this.tvCity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 0x2 rather than 0x1 so invalidation is told apart from a userinfo change; both
            // fall under the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the userinfo id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.userinfo == variableId) {
            setUserinfo((UserInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setUserinfo(@Nullable UserInfo userinfo) {
        // The field is assigned before the dirty bit is set, so the pass scheduled below reads the
        // new object.
        this.mUserinfo = userinfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userinfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the mask under one lock, so a bit set by a setter after this block
        // survives for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfo userinfo = mUserinfo;
        String avatar = null;
        String nickname = null;
        String school = null;
        String phone = null;
        String sex = null;
        String birthday = null;
        String region = null;
        // 0x3 covers both bits: after only setUserinfo the mask is 0x1, and 0x1 & 0x3 = 1, so the
        // views are refreshed; a pass with neither bit set writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null userinfo all seven strings stay null, so every text view and the head
            // image are given null.
            if (userinfo != null) {
                avatar = userinfo.getAvatar();
                nickname = userinfo.getNickname();
                school = userinfo.getSchool();
                phone = userinfo.getPhone();
                sex = userinfo.getSex();
                birthday = userinfo.getBirthday();
                region = userinfo.getRegion();
            }
            Images.loadImage(this.ivHead, Images.PORTAL, avatar);
            TextViewBindingAdapter.setText(this.tvNickname, nickname);
            TextViewBindingAdapter.setText(this.tvSchool, school);
            TextViewBindingAdapter.setText(this.tvPhone, phone);
            TextViewBindingAdapter.setText(this.tvSex, sex);
            TextViewBindingAdapter.setText(this.tvBirthday, birthday);
            TextViewBindingAdapter.setText(this.tvCity, region);
        }
    }
}
