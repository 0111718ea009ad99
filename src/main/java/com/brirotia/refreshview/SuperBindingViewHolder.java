package com.brirotia.refreshview;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 持有条目的数据绑定对象
 */
public class SuperBindingViewHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding mBinding;

    public SuperBindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public ViewDataBinding getBinding() {
        return mBinding;
    }
}
