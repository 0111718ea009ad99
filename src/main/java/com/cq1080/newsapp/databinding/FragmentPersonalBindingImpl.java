/*
 * Shows a UserInfo on the personal page. setUserinfo stores the object and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. Either bit makes executeBindings write six text fields into
 * TextViews and load the avatar into the head ImageView. The methods touch mDirtyFlags only under
 * the instance lock, because setters and the bind pass share it.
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

/** Hand-written equivalent of the generated binding implementation. Index 0 = root, 1..7 = tags binding_1..binding_7, 8.. = views with ids. */
public class FragmentPersonalBindingImpl extends FragmentPersonalBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding tag take slots 8 to 14 of the array that
        // mapBindings fills. No values are bound to these RelativeLayouts; they are only handed to
        // the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_head, 8);
        sViewsWithIds.put(R.id.rl_nickname, 9);
        sViewsWithIds.put(R.id.rl_school, 10);
        sViewsWithIds.put(R.id.rl_phone, 11);
        sViewsWithIds.put(R.id.rl_sex, 12);
        sViewsWithIds.put(R.id.rl_birthday, 13);
        sViewsWithIds.put(R.id.rl_region, 14);
    }

    @NonNull
    private final ScrollView mboundView0;
    // flag 0 (0x1L): userinfo; flag 1 (0x2L): null (invalidateAll)
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPersonalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root at 0, the tagged views at 1 to 7, and the id views at 8 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentPersonalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable local fields. The casts follow the base constructor's
        // parameter order, not slot order, so a wrong pairing throws ClassCastException or exposes
        // the wrong view.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.RelativeLayout) bindings[13],
                (android.widget.RelativeLayout) bindings[8],
                (android.widget.RelativeLayout) bindings[9],
                (android.widget.RelativeLayout) bindings[11],
                (android.widget.RelativeLayout) bindings[14],
                (android.widget.RelativeLayout) bindings[10],
                (android.widget.RelativeLayout) bindings[12],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[5]);
        this.mboundView0 = (ScrollView) bindings[0];
        // Each view's tag is cleared once mapping is done. setRootTag then stores the binding
        // itself on the root.
        this.mboundView0.setTag(null);
        this.ivHead.setTag(null);
        this.tvNickname.setTag(null);
        this.tvSchool.setTag(null);
        this.tvPhone.setTag(null);
        this.tvSex.setTag(null);
        this.tvBirthday.setTag(null);
        this.tvCity.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x2. The first pass therefore runs the
        // full branch before any UserInfo is set, giving empty texts and the placeholder avatar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost, because
            // the 0x3 mask in executeBindings treats both bits alike.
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
        if (BR.userinfo == variableId) {
            setUserinfo((UserInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setUserinfo(@Nullable UserInfo userinfo) {
        this.mUserinfo = userinfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind defers the pass, so several setter calls before it still end in one
        // executeBindings.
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
        synchronized (this) {
            // The flags are snapshotted and zeroed in one locked step. A setter that runs during
            // the bind sets a fresh bit and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfo userinfo = mUserinfo;
        String userinfoAvatar = null;
        String userinfoNickname = null;
        String userinfoSchool = null;
        String userinfoPhone = null;
        String userinfoSex = null;
        String userinfoBirthday = null;
        String userinfoRegion = null;
        // If userinfo is null, every string stays null, so the texts are emptied and the avatar
        // shows shape_placeholder.
        if ((dirtyFlags & 0x3L) != 0) {
            if (userinfo != null) {
                userinfoAvatar = userinfo.getAvatar();
                userinfoNickname = userinfo.getNickname();
                userinfoSchool = userinfo.getSchool();
                userinfoPhone = userinfo.getPhone();
                userinfoSex = userinfo.getSex();
                userinfoBirthday = userinfo.getBirthday();
                userinfoRegion = userinfo.getRegion();
            }
            TextViewBindingAdapter.setText(this.tvNickname, userinfoNickname);
            TextViewBindingAdapter.setText(this.tvSchool, userinfoSchool);
            TextViewBindingAdapter.setText(this.tvPhone, userinfoPhone);
            TextViewBindingAdapter.setText(this.tvSex, userinfoSex);
            TextViewBindingAdapter.setText(this.tvBirthday, userinfoBirthday);
            TextViewBindingAdapter.setText(this.tvCity, userinfoRegion);
            // An avatar of "/u/1.png" loads PORTAL + "/u/1.png". A value starting with "http"
            // loads unchanged. A null or empty value clears the view and shows the placeholder.
            Images.loadImage(this.ivHead, Images.PORTAL, userinfoAvatar);
        }
    }
}
