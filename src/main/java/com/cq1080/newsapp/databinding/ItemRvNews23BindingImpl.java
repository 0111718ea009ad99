/*
 * Binds a News item with up to three pictures. The title goes into one text view, the first three
 * entries of getImages() go into three ImageViews, and source and creation time go into two more
 * text views. Construction maps seven tagged views, clears their tags and requests a full rebind.
 * setNews or setVariable stores the item and sets bit 0x1. executeBindings snapshots and clears
 * mDirtyFlags under the object lock and rewrites every view when either bit is set. Of the image
 * slots, only the third changes visibility.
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

/** Index 0 = root, 1 = title, 2..4 = images, 5 = source, 6 = create_time (binding_1..6). */
public class ItemRvNews23BindingImpl extends ItemRvNews23Binding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    // flag 0 (0x1L): news ; flag 1 (0x2L): null (invalidateAll)
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemRvNews23BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers indexes 0 to 6, all found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemRvNews23BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so there are no observable fields and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // This is placed after all seven assignments because the pass it schedules writes every
        // one of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 forces a full pass even when no News is ever set.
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
        // Any other id returns false, meaning this layout has no such variable.
        if (BR.news == variableId) {
            setNews((News) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setNews(@Nullable News news) {
        this.mNews = news;
        synchronized (this) {
            // Example: 0x2 after construction becomes 0x3, and the next pass rewrites all seven
            // views.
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
            // Reading and clearing under one lock means a racing setNews is either bound now or
            // sets its bit again for another pass.
            mDirtyFlags = 0;
        }
        News news = mNews;
        String title = null;
        String source = null;
        String createTime = null;
        String image0 = null;
        String image1 = null;
        String image2 = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (news != null) {
                title = news.getTitle();
                source = news.getSource();
                createTime = news.getCreate_time();
                List<String> images = news.getImages();
                // Each slot takes its entry only when the list is long enough. Two entries [a, b]
                // give image0 = a, image1 = b and image2 = null, and a null list leaves all three
                // null.
                if (images != null) {
                    image0 = images.size() > 0 ? images.get(0) : null;
                    image1 = images.size() > 1 ? images.get(1) : null;
                    image2 = images.size() > 2 ? images.get(2) : null;
                }
            }
            TextViewBindingAdapter.setText(this.mboundView1, title);
            // All three loads run on every pass, including when the values are null.
            Images.loadImage(this.mboundView2, image0);
            Images.loadImage(this.mboundView3, image1);
            // The third slot is loaded before its visibility is set. The first two slots never
            // change visibility in this class.
            Images.loadImage(this.mboundView4, image2);
            // 只有两张图时第三格留空（保持三等分）
            this.mboundView4.setVisibility(image2 == null || image2.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            // Source and creation time are written after the images, and a null item clears both.
            TextViewBindingAdapter.setText(this.mboundView5, source);
            TextViewBindingAdapter.setText(this.mboundView6, createTime);
        }
    }
}
