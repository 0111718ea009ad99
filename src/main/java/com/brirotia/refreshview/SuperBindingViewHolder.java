package com.brirotia.refreshview;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 持有条目的数据绑定对象
 */
public class SuperBindingViewHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding mBinding;
    /** Removes the observer of this row's previous bind. */
    private Runnable mUnobserve;

    public SuperBindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public ViewDataBinding getBinding() {
        return mBinding;
    }

    /**
     * Observes data for the row now bound; the observer of the row's previous bind is removed, so a
     * recycled row keeps one.
     */
    public <T> void observe(LifecycleOwner owner, LiveData<T> data, Observer<T> observer) {
        // Nothing to remove on the row's first bind.
        if (mUnobserve != null) {
            mUnobserve.run();
        }
        data.observe(owner, observer);
        // Captures this data and this observer, so the next observe call removes them even when
        // the row is then bound to other LiveData.
        mUnobserve = () -> data.removeObserver(observer);
    }
}
