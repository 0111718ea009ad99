/*
 * Completes the news-detail binding: mapBindings fills a fourteen-slot array with the root
 * LinearLayout at index 0 and the thirteen id'd views at the indexes set in the static table, and
 * the private constructor casts those slots into the fields of ActivityNewsDetailBinding. No
 * variable is declared, so the binding never writes to its views; its rebind cycle only raises bit
 * 0x1 in invalidateAll and clears the mask in executeBindings.
 */
package com.cq1080.newsapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cq1080.newsapp.R;
import com.cq1080.newsapp.view.SmartScrollView;

/** Index 0 = root, 1 = iv_back, 2 = iv_search, 3 = iv_share, 4 = iv_menu, 5 = progressbar, 6 = view, 7 = scroll_view, 8 = webview, 9 = ll_bottom, 10 = fl_top, 11 = tv_top, 12 = fl_collect, 13 = tv_collect; no variable. */
public class ActivityNewsDetailBindingImpl extends ActivityNewsDetailBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each index is the slot in the bindings array where mapBindings stores the view with that
        // id; changing one requires the matching cast below to change too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_search, 2);
        sViewsWithIds.put(R.id.iv_share, 3);
        sViewsWithIds.put(R.id.iv_menu, 4);
        sViewsWithIds.put(R.id.progressbar, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.webview, 8);
        sViewsWithIds.put(R.id.ll_bottom, 9);
        sViewsWithIds.put(R.id.fl_top, 10);
        sViewsWithIds.put(R.id.tv_top, 11);
        sViewsWithIds.put(R.id.fl_collect, 12);
        sViewsWithIds.put(R.id.tv_collect, 13);
    }

    @NonNull
    private final LinearLayout mboundView0;
    // flag 0 (0x1L): null (invalidateAll)
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityNewsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: index 0 for the root plus indexes 1 to 13 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityNewsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameters, not slot order: flCollect
        // comes first and takes bindings[12], the slot fl_collect was given, while ivBack takes
        // bindings[1].
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[12],
                (FrameLayout) bindings[10],
                (TextView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (LinearLayout) bindings[9],
                (FrameLayout) bindings[5],
                (SmartScrollView) bindings[7],
                (TextView) bindings[13],
                (TextView) bindings[11],
                (View) bindings[6],
                (WebView) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has located it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
