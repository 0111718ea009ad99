/*
 * Shows one category's news feed in a paged list built by RefreshViewUtil; its refresh and
 * load-more requests are answered by refreshData and loadMoreData, which send the category id and
 * page to getNewsList. A tapped row opens NewsDetailActivity for type 1, and AdActivity with the
 * row's url for any other type. The status bar colour follows the stored isNight flag. The
 * category id is put into the arguments by newInstance and read back in onCreate.
 */
package com.cq1080.newsapp.fragment.home_child;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.cq1080.newsapp.BR;
import com.cq1080.newsapp.R;
import com.cq1080.newsapp.activity.AdActivity;
import com.cq1080.newsapp.activity.NewsDetailActivity;
import com.cq1080.newsapp.base.BaseFragment;
import com.cq1080.newsapp.databinding.FragmentNewsBinding;
import com.cq1080.newsapp.net.APIService;
import com.cq1080.newsapp.net.OnCallBack;
import com.cq1080.newsapp.utils.APIUtil;
import com.cq1080.newsapp.utils.RefreshViewUtil;
import com.cq1080.newsapp.utils.SPUtil;
import com.cq1080.newsapp.utils.statusbar.StatusBarUtils;
import com.cq1080.newsapp.vm.NewsVM;
import com.brirotia.refreshview.News;
import com.brirotia.refreshview.RVBindingAdapter;
import com.brirotia.refreshview.RefreshView;
import com.brirotia.refreshview.SuperBindingViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsFragment extends BaseFragment<FragmentNewsBinding> {

    /**
     * Sent as category_id in every list request; null when the fragment was created without
     * arguments.
     */
    private String id;
    private NewsVM mNewsVM;
    private RefreshView<News> mRefreshView;

    /**
     * The system recreates fragments through this no-argument constructor, which is why the id
     * travels in the arguments Bundle rather than as a constructor parameter.
     */
    public NewsFragment() {
        // Required empty public constructor
    }

    public static NewsFragment newInstance(String id) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is taken from the arguments here, in onCreate, before the list is built and any
        // request is sent.
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
    }

    @Override
    protected int layout() {
        return R.layout.fragment_news;
    }

    @Override
    public boolean setUseBaseTitle() {
        return false;
    }

    @Override
    protected void main() {
        mNewsVM = new ViewModelProvider(mActivity).get(NewsVM.class);

        initView();
    }

    @Override
    protected void handleClick() {

    }

    private void initView() {
        if (SPUtil.getBooleanSystem("isNight")) {
            StatusBarUtils.setStatusBarColor(mActivity, Color.parseColor("#222222"));
        } else {
            StatusBarUtils.setStatusBarColor(mActivity, Color.parseColor("#f04142"));
        }

        // The ad layout comes first, followed by the three news layouts.
        List<Integer> layoutIds = new ArrayList<>();
        layoutIds.addAll(Arrays.asList(
                R.layout.item_rv_ad,     //广告
                R.layout.item_rv_news0,
                R.layout.item_rv_news1,
                R.layout.item_rv_news23));

        // Mode 2 picks each row's layout by its item type; the paging is driven by
        // RefreshViewUtil, which supplies page to the callbacks below.
        RefreshViewUtil<News> viewUtil = new RefreshViewUtil<News>(mActivity, binding.container).createAdapter(2, layoutIds, BR.news).handleRefresh();
        // Kept in a field because refreshData shows or removes the no-data view from inside the
        // network callback.
        mRefreshView = viewUtil.getRefreshView();
        // The first refresh is triggered before setCallBack; RefreshViewUtil keeps a refresh that
        // comes first and hands it on in setCallBack.
        mRefreshView.autoRefresh();
        viewUtil.setCallBack(new RefreshViewUtil.AllCallBack<News>() {
            @Override
            public void requestLoadMore(int page, int pageSize, RefreshLayout refreshLayout, RVBindingAdapter<News> adapter) {
                loadMoreData(page, refreshLayout, adapter);
            }

            @Override
            public void requestRefresh(int page, int pageSize, RefreshLayout refreshLayout, RVBindingAdapter<News> adapter) {
                refreshData(page, refreshLayout, adapter);
            }

            @Override
            public void setPresentor(SuperBindingViewHolder bindingViewHolder, News data, int pos) {
                bindingViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // FLAG_ACTIVITY_SINGLE_TOP keeps the target activity from being started
                        // again when it is already on top, for example after a quick second tap.
                        if (data.getType() == 1) {
                            Intent intent = new Intent(mActivity, NewsDetailActivity.class);
                            intent.putExtra("id", data.getId());
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mActivity, AdActivity.class);
                            intent.putExtra("url", data.getUrl());
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }
                    }
                });
            }
        });
    }

    /**
     * An empty or null page ends paging with "no more data"; an error finishes the footer as failed.
     */
    private void loadMoreData(int page, RefreshLayout refreshLayout, RVBindingAdapter<News> adapter) {
        Map<Object, Object> map = new HashMap<>();
        map.put("category_id", id);
        map.put("page", page);
        APIService.call(APIService.api().getNewsList(APIUtil.requestMap(map)), new OnCallBack<List<News>>() {
            @Override
            public void onSuccess(List<News> list) {
                if (list != null && list.size() > 0) {
                    // loadMore appends the page, whereas refreshData calls refresh, which puts the
                    // list in its place.
                    adapter.loadMore(list);
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(String errorMsg) {
                // Closing the footer as failed, rather than with no more data, keeps load-more
                // available after an error.
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * An empty first page shows the no-data view instead of clearing the list; the refresh header
     * is closed either way, as failed on error.
     */
    private void refreshData(int page, RefreshLayout refreshLayout, RVBindingAdapter<News> adapter) {
        Map<Object, Object> map = new HashMap<>();
        map.put("category_id", id);
        map.put("page", page);
        APIService.call(APIService.api().getNewsList(APIUtil.requestMap(map)), new OnCallBack<List<News>>() {
            @Override
            public void onSuccess(List<News> list) {
                if (list != null && list.size() != 0) {
                    adapter.refresh(list);
                    mRefreshView.removeNoDataView();
                } else {
                    mRefreshView.showNoDataView();
                }
                // Runs for both the data and the no-data case, so an empty result still closes the
                // header as a successful refresh.
                refreshLayout.finishRefresh(true);
            }

            @Override
            public void onError(String errorMsg) {
                refreshLayout.finishRefresh(false);
            }
        });
    }
}
