/*
 * Keeps the back control and city RecyclerView of the city-picker layout as public final fields.
 */
package com.cq1080.newsapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Hand-written equivalent of the generated binding base class for layout/activity_select_city.xml (SelectCityActivity). */
public abstract class ActivitySelectCityBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivBack;

    /**
     * Only the view is held; no adapter is set here.
     */
    @NonNull
    public final RecyclerView rvCity;

    /**
     * The subclass supplies both views after mapping them; they are stored unchanged.
     */
    protected ActivitySelectCityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivBack, RecyclerView rvCity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvCity = rvCity;
    }
}
