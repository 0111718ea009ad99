/*
 * Binds the profile layout to one variable, userInfo, whose nickname and avatar feed two views.
 * The constructor maps the tree into 14 slots, hands the typed views to the base class and calls
 * invalidateAll. setUserInfo, reached directly or through setVariable, stores the value and sets
 * dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings runs after requestRebind, takes
 * and clears the bits under synchronized(this), and rewrites both views when either bit was set.
 */
package com.cq1080.newsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cq1080.newsapp.BR;
import com.cq1080.newsapp.R;
import com.cq1080.newsapp.bean.UserInfo;

/** Hand-written equivalent of the generated binding implementation. Index 0 = root, 1..2 = tags binding_1..binding_2, 3.. = views with ids. */
public class FragmentMineBindingImpl extends FragmentMineBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only ID-mapped views appear here, starting at index 3. The slot count of 14 in the
        // public constructor must stay above the top index, 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_wx_login, 3);
        sViewsWithIds.put(R.id.cl_user, 4);
        sViewsWithIds.put(R.id.tv_my_collect, 5);
        sViewsWithIds.put(R.id.tv_my_thumb_up, 6);
        sViewsWithIds.put(R.id.tv_browsing_history, 7);
        sViewsWithIds.put(R.id.sw_night_mode, 8);
        sViewsWithIds.put(R.id.tv_feedback, 9);
        sViewsWithIds.put(R.id.tv_setting, 10);
        sViewsWithIds.put(R.id.tv_about_us, 11);
        sViewsWithIds.put(R.id.xieyi, 12);
        sViewsWithIds.put(R.id.yinsi, 13);
    }

    @NonNull
    private final ScrollView mboundView0;
    // flag 0 (0x1L): userInfo; flag 1 (0x2L): null (invalidateAll)
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so ivAvatar and tvNickname come from
        // slots 1 and 2 and the rest come from ID slots.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
                (android.widget.ImageView) bindings[1],
                (android.widget.RelativeLayout) bindings[3],
                (android.view.View) bindings[8],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[13]);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // These two views were located by their tags, and the tags are cleared once the views are
        // held in fields.
        this.ivAvatar.setTag(null);
        this.tvNickname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only BR.userInfo is accepted, and a value that is not a UserInfo throws
        // ClassCastException at the cast. Any other id returns false.
        if (BR.userInfo == variableId) {
            setUserInfo((UserInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setUserInfo(@Nullable UserInfo userInfo) {
        // The field is written before the dirty bit is set, so the scheduled rebind reads the new
        // value. notifyPropertyChanged tells observers of this binding about the change.
        this.mUserInfo = userInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfo userInfo = mUserInfo;
        String userInfoAvatar = null;
        String userInfoNickname = null;
        // The mask 0x3 covers both flags. After setUserInfo alone the flags are 0x1, and 0x1 & 0x3
        // = 1. After invalidateAll they are 0x2, and 0x2 & 0x3 = 2. Either path reaches the view
        // updates, while flags of 0 skip them.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null user both strings stay null, so the nickname text and the avatar call
            // receive null rather than earlier values.
            if (userInfo != null) {
                userInfoAvatar = userInfo.getAvatar();
                userInfoNickname = userInfo.getNickname();
            }
            TextViewBindingAdapter.setText(this.tvNickname, userInfoNickname);
            // Passes the avatar string to Images.loadImage along with the PORTAL constant.
            Images.loadImage(this.ivAvatar, Images.PORTAL, userInfoAvatar);
        }
    }
}
