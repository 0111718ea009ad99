/*
 * Shows search results for a keyword within one category as a paged list, built the same way as
 * NewsFragment's feed but filled by searchNews. That call takes key, category_id and page and
 * returns a SearchResult whose list is shown. Each tapped row opens NewsDetailActivity by its id,
 * whatever its type. The status bar uses its own day colour unless the stored isNight flag is set.
 * Both arguments are put in by newInstance and read back in onCreate.
 */
package com.cq1080.newsapp.fragment.home_child;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.cq1080.newsapp.BR;
import com.cq1080.newsapp.R;
import com.cq1080.newsapp.activity.NewsDetailActivity;
import com.cq1080.newsapp.base.BaseFragment;
import com.cq1080.newsapp.bean.SearchResult;
import com.cq1080.newsapp.databinding.FragmentNewsBinding;
import com.cq1080.newsapp.net.APIService;
import com.cq1080.newsapp.net.OnCallBack;
import com.cq1080.newsapp.utils.APIUtil;
import com.cq1080.newsapp.utils.RefreshViewUtil;
import com.cq1080.newsapp.utils.SPUtil;
import com.cq1080.newsapp.utils.statusbar.StatusBarUtils;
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

public class NewsWithKeywordFragment extends BaseFragment<FragmentNewsBinding> {

    /**
     * Category id and search text from the arguments; every search request carries both, as
     * category_id and key.
     */
    private String id;
    private String keyword;
    private RefreshView<News> mRefreshView;

    public NewsWithKeywordFragment() {
        // Required empty public constructor
    }

    public static NewsWithKeywordFragment newInstance(String id, String keyword) {
        NewsWithKeywordFragment fragment = new NewsWithKeywordFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both stay null and are put into each request map as null.
        if (getArguments() != null) {
            id = getArguments().getString("id");
            keyword = getArguments().getString("keyword");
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
        initView();
    }

    @Override
    protected void handleClick() {

    }

    private void initView() {
        if (SPUtil.getBooleanSystem("isNight")) {
            StatusBarUtils.setStatusBarColor(mActivity, Color.parseColor("#222222"));
        } else {
            StatusBarUtils.setStatusBarColor(mActivity, Color.parseColor("#FFFFFF"));
        }

        List<Integer> layoutIds = new ArrayList<>();
        layoutIds.addAll(Arrays.asList(
                R.layout.item_rv_ad,     //广告
                R.layout.item_rv_news0,
                R.layout.item_rv_news1,
                R.layout.item_rv_news23));

        RefreshViewUtil<News> viewUtil = new RefreshViewUtil<News>(mActivity, binding.container).createAdapter(2, layoutIds, BR.news).handleRefresh();
        mRefreshView = viewUtil.getRefreshView();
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
                        // Unlike NewsFragment there is no type check and no SINGLE_TOP flag, so
                        // every row, an ad row included, opens NewsDetailActivity with its id.
                        Intent intent = new Intent(mActivity, NewsDetailActivity.class);
                        intent.putExtra("id", data.getId());
                        startActivity(intent);
                    }
                });
            }
        });
    }

    private void loadMoreData(int page, RefreshLayout refreshLayout, RVBindingAdapter<News> adapter) {
        Map<Object, Object> map = new HashMap<>();
        map.put("key", keyword);
        map.put("category_id", id);
        map.put("page", page);
        APIService.call(APIService.api().searchNews(APIUtil.requestMap(map)), new OnCallBack<SearchResult>() {
            @Override
            public void onSuccess(SearchResult result) {
                // searchNews wraps the rows in SearchResult and only its list is used; a null or
                // empty list ends paging with no more data.
                List<News> list = result.getList();
                if (list != null && list.size() > 0) {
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
     * Same as loadMoreData but replaces the list and toggles the no-data view; errors close the
     * refresh header as failed.
     */
    private void refreshData(int page, RefreshLayout refreshLayout, RVBindingAdapter<News> adapter) {
        Map<Object, Object> map = new HashMap<>();
        map.put("key", keyword);
        map.put("category_id", id);
        map.put("page", page);
        logE("-----------------" + id);
        APIService.call(APIService.api().searchNews(APIUtil.requestMap(map)), new OnCallBack<SearchResult>() {
            @Override
            public void onSuccess(SearchResult result) {
                // An empty first page keeps the current rows and shows the no-data view;
                // finishRefresh(true) then closes the header as a success in both cases.
                List<News> list = result.getList();
                if (list != null && list.size() != 0) {
                    adapter.refresh(list);
                    mRefreshView.removeNoDataView();
                } else {
                    mRefreshView.showNoDataView();
                }
                refreshLayout.finishRefresh(true);
            }

            @Override
            public void onError(String errorMsg) {
                refreshLayout.finishRefresh(false);
            }
        });
    }
}
