/*
 * Builds its own refresh content: a RecyclerView with a vertical LinearLayoutManager inside a
 * FrameLayout, between a classic header and footer. The FrameLayout lets showNoDataView lay a
 * full-size text view over the list and removeNoDataView take it away again. Neither touches the
 * RecyclerView or its adapter, so the list keeps its data while covered.
 */
package com.brirotia.refreshview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cq1080.newsapp.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 下拉刷新/上拉加载的列表: ClassicsHeader + (RecyclerView, 无数据时盖在上面的 "暂无数据") + ClassicsFooter.
 * 自身就是回调里的 RefreshLayout (1.x 名字).
 */
public class RefreshView<T> extends SmartRefreshLayout implements com.scwang.smartrefresh.layout.api.RefreshLayout {

    /**
     * Wrapper set as the refresh content; the no-data view is stacked on top of the RecyclerView
     * inside it.
     */
    private final FrameLayout mContent;
    private final RecyclerView mRecyclerView;
    private TextView mNoDataView;

    public RefreshView(Context context) {
        super(context);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mContent = new FrameLayout(context);
        mContent.addView(mRecyclerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // autoRefresh() 只有在有 header 时才会触发刷新监听
        setRefreshHeader(new ClassicsHeader(context));
        setRefreshContent(mContent);
        setRefreshFooter(new ClassicsFooter(context));
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * 在列表上盖一层 "暂无数据"
     */
    public void showNoDataView() {
        // Created lazily on the first call and reused by every later call.
        if (mNoDataView == null) {
            mNoDataView = new TextView(getContext());
            mNoDataView.setText("暂无数据");
            mNoDataView.setGravity(Gravity.CENTER);
            mNoDataView.setTextSize(15);
            mNoDataView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_gray));
            mNoDataView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_bg));
        }
        // Checking the parent keeps repeated calls from adding the same view twice, which the view
        // system rejects with an exception.
        if (mNoDataView.getParent() == null) {
            mContent.addView(mNoDataView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void removeNoDataView() {
        // Does nothing when the view was never created or is already detached.
        if (mNoDataView != null && mNoDataView.getParent() != null) {
            mContent.removeView(mNoDataView);
        }
    }
}
