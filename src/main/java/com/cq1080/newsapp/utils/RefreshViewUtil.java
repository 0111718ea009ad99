package com.cq1080.newsapp.utils;

import android.app.Activity;
import android.view.ViewGroup;

import com.brirotia.refreshview.RVBindingAdapter;
import com.brirotia.refreshview.RefreshView;
import com.brirotia.refreshview.SuperBindingViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 分页列表: 把 RefreshView 放进 container, 下拉刷新请求第 1 页, 上拉加载请求下一页 (每页 10 条, 失败的页再请求),
 * 请求交给 AllCallBack. 回调在 autoRefresh() 之后才设置, 之前到来的刷新在 setCallBack 时补发.
 */
public class RefreshViewUtil<T> {

    private static final int PAGE_SIZE = 10;

    private final RefreshView<T> mRefreshView;
    private RVBindingAdapter<T> mAdapter;
    private AllCallBack<T> mCallBack;
    /**
     * 1-based. It holds the page last requested, and finishLoadMore(false) rolls it back.
     */
    private int page = 1;
    /**
     * Set when a pull-to-refresh arrives before setCallBack; the refresh is replayed there once.
     */
    private boolean mPendingRefresh;

    public RefreshViewUtil(Activity activity, ViewGroup container) {
        mRefreshView = new RefreshView<T>(activity) {
            @Override
            public com.scwang.smart.refresh.layout.api.RefreshLayout finishLoadMore(boolean success) {
                // 加载失败的那一页, 下次上拉时再请求
                if (!success && page > 1) {
                    // Undoes the ++page of the load-more listener so the same page is requested
                    // again. For example, page 3 fails, page drops to 2, and the next pull asks
                    // for 3.
                    page--;
                }
                return super.finishLoadMore(success);
            }
        };
        container.addView(mRefreshView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * @param mode    1: 一种条目布局; 2: 新闻列表, 条目按 News.getItemType() 选 layouts 中的布局
     * @param layouts 条目布局
     * @param brId    条目布局里的变量 (BR id)
     * @return this, as a raw type: MyNewsFragment chains it on {@code new RefreshViewUtil<>(...)},
     * whose T is then Object, and assigns the end of the chain to a {@code RefreshViewUtil<MyNews>}.
     */
    @SuppressWarnings("rawtypes")
    public RefreshViewUtil createAdapter(int mode, List<Integer> layouts, int brId) {
        mAdapter = new RVBindingAdapter<>(mode, layouts, brId);
        // mCallBack may still be null here; setCallBack hands it to the adapter later.
        mAdapter.setCallBack(mCallBack);
        mRefreshView.getRecyclerView().setAdapter(mAdapter);
        return this;
    }

    public RefreshViewUtil<T> handleRefresh() {
        mRefreshView.setOnRefreshListener(refreshLayout -> {
            // A refresh always restarts from page 1.
            page = 1;
            if (mCallBack != null) {
                mCallBack.requestRefresh(page, PAGE_SIZE, mRefreshView, mAdapter);
            } else {
                mPendingRefresh = true;
            }
        });
        mRefreshView.setOnLoadMoreListener(refreshLayout -> {
            if (mCallBack != null) {
                mCallBack.requestLoadMore(++page, PAGE_SIZE, mRefreshView, mAdapter);
            } else {
                // With no callback yet, the load-more ends as failed.
                mRefreshView.finishLoadMore(false);
            }
        });
        return this;
    }

    public RefreshView<T> getRefreshView() {
        return mRefreshView;
    }

    public void setCallBack(AllCallBack<T> callBack) {
        mCallBack = callBack;
        if (mAdapter != null) {
            mAdapter.setCallBack(callBack);
        }
        if (mPendingRefresh && callBack != null) {
            mPendingRefresh = false;
            // The stored refresh is replayed at most once, and only after a non-null callback is
            // set.
            callBack.requestRefresh(page, PAGE_SIZE, mRefreshView, mAdapter);
        }
    }

    /**
     * setPresentor is passed to the adapter through setCallBack and binds one item at a time.
     */
    public interface AllCallBack<T> {
        void requestLoadMore(int page, int pageSize, RefreshLayout refreshLayout, RVBindingAdapter<T> adapter);

        void requestRefresh(int page, int pageSize, RefreshLayout refreshLayout, RVBindingAdapter<T> adapter);

        void setPresentor(SuperBindingViewHolder holder, T data, int position);
    }
}
