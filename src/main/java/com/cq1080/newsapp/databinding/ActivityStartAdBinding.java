/*
 * Exposes the ad image and tip text of the start-ad layout as final fields for the activity to
 * use; a subclass constructor supplies both after locating them in the inflated tree.
 */
package com.cq1080.newsapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Hand-written equivalent of the generated binding base class for layout/activity_start_ad.xml (StartAdActivity). */
public abstract class ActivityStartAdBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAd;

    @NonNull
    public final TextView tvTip;

    protected ActivityStartAdBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAd, TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAd = ivAd;
        this.tvTip = tvTip;
    }
}
