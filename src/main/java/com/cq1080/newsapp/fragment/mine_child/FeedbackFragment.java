/*
 * Lists the user's past feedback in a pull-to-refresh, paged list, with links to the new-feedback
 * form and to each entry's detail screen. initView builds the list through RefreshViewUtil, starts
 * the first refresh and registers one callback. That callback sends refresh and load-more requests
 * to refreshData and loadMoreData, and each of these sends only the page number to the same list
 * endpoint. The same callback binds each row: its comma-separated image string fills a
 * three-column grid, and a tap opens FeedbackDetailsFragment with the entry's id. mRefreshView is
 * kept so the refresh handler can show or hide the empty view.
 */
package com.cq1080.newsapp.fragment.mine_child;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cq1080.newsapp.BR;
import com.cq1080.newsapp.MainActivity;
import com.cq1080.newsapp.R;
import com.cq1080.newsapp.adapter.FeedbackImgAdapter;
import com.cq1080.newsapp.base.BaseFragment;
import com.cq1080.newsapp.bean.Feedback;
import com.cq1080.newsapp.databinding.FragmentFeedbackBinding;
import com.cq1080.newsapp.databinding.ItemRvFeedbackBinding;
import com.cq1080.newsapp.net.APIService;
import com.cq1080.newsapp.net.OnCallBack;
import com.cq1080.newsapp.utils.APIUtil;
import com.cq1080.newsapp.utils.RefreshViewUtil;
import com.cq1080.newsapp.utils.StringUtil;
import com.brirotia.refreshview.RVBindingAdapter;
import com.brirotia.refreshview.RefreshView;
import com.brirotia.refreshview.SuperBindingViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackFragment extends BaseFragment<FragmentFeedbackBinding> {
    /**
     * Kept as a field because refreshData's success handler toggles the no-data view on it, not on
     * the RefreshLayout it is given.
     */
    private RefreshView<Feedback> mRefreshView;

    @Override
    protected void main() {
        initView();
    }

    @Override
    protected int layout() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void handleClick() {
        // The header's function button, labelled in initView, opens the form for new feedback.
        tvBaseFunction.setOnClickListener(v -> nav(R.id.action_feedbackFragment_to_IWantToFeedbackFragment));
    }

    private void initView() {
        mViewLine.setVisibility(View.GONE);
        tvBaseTitle.setText("用户反馈");
        tvBaseFunction.setText("我要反馈");
        ((MainActivity)mActivity).getNavView().setVisibility(View.GONE);
        RefreshViewUtil<Feedback> refreshViewUtil = new RefreshViewUtil<>(mActivity, binding.container);
        // One view type with the feedback item layout, each row bound to its feedback variable.
        refreshViewUtil.createAdapter(1, Arrays.asList(R.layout.item_rv_feedback), BR.feedback).handleRefresh();
        mRefreshView = refreshViewUtil.getRefreshView();
        // The refresh is started before the callback is set below; RefreshViewUtil keeps a refresh
        // that comes first and hands it on in setCallBack.
        mRefreshView.autoRefresh();
        refreshViewUtil.setCallBack(new RefreshViewUtil.AllCallBack<Feedback>() {
            @Override
            public void requestLoadMore(int page, int pageSize, RefreshLayout refresh, RVBindingAdapter<Feedback> mAdapter) {
                loadMoreData(page, refresh, mAdapter);
            }

            @Override
            public void requestRefresh(int page, int pageSize, RefreshLayout refresh, RVBindingAdapter<Feedback> mAdapter) {
                refreshData(page, refresh, mAdapter);
            }

            @Override
            public void setPresentor(SuperBindingViewHolder superBindingViewHolder, Feedback data, int position) {
                ItemRvFeedbackBinding binding1 = (ItemRvFeedbackBinding) superBindingViewHolder.getBinding();
                // A new image adapter and grid are built on every bind, so a recycled row shows
                // only this entry's images. For example, "a.jpg,b.jpg" gives two cells in a row of
                // three.
                FeedbackImgAdapter adapter = new FeedbackImgAdapter(mActivity, StringUtil.splitStr(data.getImages(), ","));
                GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
                binding1.rvImg.setLayoutManager(manager);
                binding1.rvImg.setAdapter(adapter);
                // The listener captures this bind's data, so a rebound row opens the entry it
                // currently shows. The "id" key matches what FeedbackDetailsFragment reads.
                superBindingViewHolder.itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", data.getId());
                    nav(R.id.action_feedbackFragment_to_feedbackDetailsFragment, bundle);
                });
            }
        });
    }

    private void loadMoreData(int page, RefreshLayout refresh, RVBindingAdapter<Feedback> mAdapter) {
        Map<Object, Object> pams = new HashMap<>();
        pams.put("page", page);
        APIService.call(APIService.api().getFeedbackList(APIUtil.requestMap(pams)), new OnCallBack<List<Feedback>>() {
            @Override
            public void onSuccess(List<Feedback> data) {
                // A null or empty page marks the footer as having no more data instead of
                // appending anything.
                if (data == null || data.size() <= 0) {
                    refresh.finishLoadMoreWithNoMoreData();
                } else {
                    // Appends the page's rows after the rows already shown.
                    mAdapter.loadMore(data);
                    refresh.finishLoadMore(true);
                }
            }

            @Override
            public void onError(String message) {
                // A failure closes the load-more as unsuccessful and leaves the list as it was.
                refresh.finishLoadMore(false);
            }
        });
    }

    private void refreshData(int page, RefreshLayout refresh, RVBindingAdapter<Feedback> mAdapter) {
        Map<Object, Object> pams = new HashMap<>();
        pams.put("page", page);
        APIService.call(APIService.api().getFeedbackList(APIUtil.requestMap(pams)), new OnCallBack<List<Feedback>>() {
            @Override
            public void onSuccess(List<Feedback> data) {
                if (data == null || data.size() == 0) {
                    // On null or an empty list the adapter is not touched and only the no-data
                    // view is shown. Otherwise the rows are replaced and the no-data view is
                    // removed.
                    mRefreshView.showNoDataView();
                } else {
                    mAdapter.refresh(data);
                    mRefreshView.removeNoDataView();
                }
                // The refresh indicator is closed in both branches, and as failed on error.
                refresh.finishRefresh(true);
            }

            @Override
            public void onError(String message) {
                refresh.finishRefresh(false);
            }
        });
    }
}
