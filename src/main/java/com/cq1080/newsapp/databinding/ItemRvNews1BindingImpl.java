/*
 * Binds a News item with one picture. Title, source and creation time go into three text views,
 * and the first entry of getImages() goes into an ImageView through Images.loadImage. The
 * constructor maps five tagged views, clears their tags and requests a full rebind. setNews or
 * setVariable stores the item and sets bit 0x1. executeBindings snapshots and clears mDirtyFlags
 * under the object lock and, when either bit is set, rewrites all four data views.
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

/** Index 0 = root, 1 = title, 2 = source, 3 = create_time, 4 = image (binding_1..4). */
public class ItemRvNews1BindingImpl extends ItemRvNews1Binding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    // flag 0 (0x1L): news ; flag 1 (0x2L): null (invalidateAll)
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemRvNews1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 covers indexes 0 to 4, all found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemRvNews1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so onFieldChange never has a change to report.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // This follows the field assignments because the pass it schedules uses all five views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone forces a full pass even before any News is set.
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
            // Example: after construction the flags are 0x2. This makes them 0x3, and the next
            // pass binds the item.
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
            // Read and clear happen under one lock, so a concurrent setNews is either bound now or
            // marks the flags again.
            mDirtyFlags = 0;
        }
        News news = mNews;
        String title = null;
        String source = null;
        String createTime = null;
        String image = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (news != null) {
                title = news.getTitle();
                source = news.getSource();
                createTime = news.getCreate_time();
                List<String> images = news.getImages();
                // Only the first entry is used. A null or empty list leaves image null: for
                // example, images [a, b] gives a, and [] gives null.
                if (images != null && images.size() > 0) {
                    image = images.get(0);
                }
            }
            TextViewBindingAdapter.setText(this.mboundView1, title);
            TextViewBindingAdapter.setText(this.mboundView2, source);
            TextViewBindingAdapter.setText(this.mboundView3, createTime);
            // The loader is called on every pass, including with null when there is no item or no
            // picture.
            Images.loadImage(this.mboundView4, image);
        }
    }
}
