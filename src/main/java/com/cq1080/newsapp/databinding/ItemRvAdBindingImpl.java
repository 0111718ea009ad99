/*
 * Shows one ad entry. setNews stores a News and sets bit 0x1, and invalidateAll sets bit 0x2.
 * Either bit makes executeBindings put the title in a TextView and load the first image into an
 * ImageView. mDirtyFlags is read and written in the methods only under the instance lock.
 */
package com.cq1080.newsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brirotia.refreshview.News;
import com.cq1080.newsapp.BR;
import com.cq1080.newsapp.R;

import java.util.List;

/** Index 0 = root, 1 = title (binding_1), 2 = image (binding_2). */
public class ItemRvAdBindingImpl extends ItemRvAdBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The three views are found by binding tags rather than ids, and are private, so only this
     * class writes to them.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    // flag 0 (0x1L): news ; flag 1 (0x2L): null (invalidateAll)
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemRvAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the title view and the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemRvAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs; a pending 0x1 can be dropped, since the 0x3 mask
            // handles both bits alike.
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
        if (BR.news == variableId) {
            setNews((News) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setNews(@Nullable News news) {
        // Only the dirty bit is locked; the field is read again in executeBindings after the flags
        // snapshot.
        this.mNews = news;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.news);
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
        News news = mNews;
        String title = null;
        String image = null;
        // If news is null, title and image stay null, so the text is cleared and the placeholder
        // appears.
        if ((dirtyFlags & 0x3L) != 0) {
            if (news != null) {
                title = news.getTitle();
                List<String> images = news.getImages();
                // Only the first image is shown: images [a, b] shows a, and a null or empty list
                // leaves the placeholder.
                if (images != null && images.size() > 0) {
                    image = images.get(0);
                }
            }
            TextViewBindingAdapter.setText(this.mboundView1, title);
            // This calls the overload that takes no host constant.
            Images.loadImage(this.mboundView2, image);
        }
    }
}
