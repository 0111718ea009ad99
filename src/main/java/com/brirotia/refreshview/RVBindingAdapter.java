/*
 * Backs a RecyclerView whose rows are data-binding layouts. refresh and loadMore fill mDataList,
 * and getItemViewType picks a layout index. onCreateViewHolder inflates mLayouts at that index,
 * and onBindViewHolder sets the item into variable mBrId, then hands the holder to the optional
 * callback. The view type is used directly as an index into mLayouts, so in news mode the list
 * must hold the four layouts in the order getItemType returns, and every item must be a News.
 */
package com.brirotia.refreshview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cq1080.newsapp.utils.RefreshViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据绑定列表适配器: 每个条目设置到布局变量 brId.
 * mode 1: 只用 layouts.get(0); mode 2: 新闻列表, 条目布局为 layouts.get(((News) item).getItemType())
 * (layouts 顺序 [广告, 无图, 单图, 多图]).
 */
public class RVBindingAdapter<T> extends RecyclerView.Adapter<SuperBindingViewHolder> {

    /**
     * Only this mode value changes behaviour; any other mode gives every row view type 0, so only
     * mLayouts.get(0) is ever inflated.
     */
    private static final int MODE_NEWS = 2;

    private final int mMode;
    private final List<Integer> mLayouts;
    private final int mBrId;
    /**
     * Owned by the adapter and never reassigned, so the list returned by getDataList stays the
     * live backing list across refresh and loadMore calls.
     */
    private final List<T> mDataList = new ArrayList<>();
    private RefreshViewUtil.AllCallBack<T> mCallBack;

    public RVBindingAdapter(int mode, List<Integer> layouts, int brId) {
        mMode = mode;
        mLayouts = layouts;
        mBrId = brId;
    }

    /**
     * 每个条目绑定后调用 callBack.setPresentor
     */
    public void setCallBack(RefreshViewUtil.AllCallBack<T> callBack) {
        mCallBack = callBack;
    }

    @Override
    public int getItemViewType(int position) {
        if (mMode == MODE_NEWS) {
            return ((News) mDataList.get(position)).getItemType();
        }
        return 0;
    }

    @NonNull
    @Override
    public SuperBindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType; e.g. a News of type 1 with two images gives type 3
        // and inflates mLayouts.get(3).
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                mLayouts.get(viewType), parent, false);
        return new SuperBindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SuperBindingViewHolder holder, int position) {
        T item = mDataList.get(position);
        holder.getBinding().setVariable(mBrId, item);
        // Applies the binding now rather than on the next frame, so the callback below sees views
        // already filled with this item.
        holder.getBinding().executePendingBindings();
        if (mCallBack != null) {
            mCallBack.setPresentor(holder, item, position);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * 用 list 替换全部数据 (同一个 List 对象, getDataList() 一直有效)
     */
    public void refresh(List<T> list) {
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 在末尾加上一页
     */
    public void loadMore(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // The start index is the old size: with 20 rows and a page of 10, positions 20 to 29 are
        // reported as inserted.
        int start = mDataList.size();
        mDataList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * 显示中的数据 (可直接修改后 notifyDataSetChanged)
     */
    public List<T> getDataList() {
        return mDataList;
    }
}
