/*
 * Declares the abstract binding for a collected-news row: four views that callers can reach, and
 * the MyNews item the row shows. The concrete subclass passes the views in through the constructor
 * and implements setMyNews, which stores the item in mMyNews and schedules a rebind.
 */
package com.cq1080.newsapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cq1080.newsapp.bean.MyNews;

/** Hand-written equivalent of the generated binding base class for layout/item_rv_collect.xml (collections, likes, history). */
public abstract class ItemRvCollectBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cbSelect;
    @NonNull
    public final LinearLayout llItem2;
    @NonNull
    public final RelativeLayout rlItem1;
    @NonNull
    public final TextView tvDate;

    /**
     * Holds the item that the subclass's executeBindings reads. setMyNews writes it and also marks
     * the binding dirty, so assigning the field directly would skip the rebind.
     */
    @Bindable
    protected MyNews mMyNews;

    protected ItemRvCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView cbSelect, LinearLayout llItem2, RelativeLayout rlItem1, TextView tvDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbSelect = cbSelect;
        this.llItem2 = llItem2;
        this.rlItem1 = rlItem1;
        this.tvDate = tvDate;
    }

    public abstract void setMyNews(@Nullable MyNews myNews);
}
