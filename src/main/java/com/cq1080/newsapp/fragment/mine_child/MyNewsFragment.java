/*
 * Shows one kind of the user's news records (the kind is the `type` argument) as a paged list with
 * pull-to-refresh. Rows are grouped under date headers keyed on `operate_time`. `main` builds the
 * list through `RefreshViewUtil` and sends each refresh or load-more to `refreshData` or
 * `loadMoreData`. Both store the adapter and its data list in `mAdapter` and `mDataList`, then
 * request `getUserOperateNews` with type and page. `handleClick` observes the activity-scoped
 * `MyHistoryVM` for select-all and delete; both act on `mDataList`, so they only reach rows after
 * the first request callback has swapped that list in. Each row also observes the VM's edit flag
 * to switch between its normal and selectable layouts.
 */
package com.cq1080.newsapp.fragment.mine_child;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.cq1080.newsapp.BR;
import com.cq1080.newsapp.R;
import com.cq1080.newsapp.activity.NewsDetailActivity;
import com.cq1080.newsapp.base.BaseFragment;
import com.cq1080.newsapp.bean.MyNews;
import com.cq1080.newsapp.databinding.FragmentMyNewsBinding;
import com.cq1080.newsapp.databinding.ItemRvCollectBinding;
import com.cq1080.newsapp.net.APIService;
import com.cq1080.newsapp.net.OnCallBack;
import com.cq1080.newsapp.utils.APIUtil;
import com.cq1080.newsapp.utils.RefreshViewUtil;
import com.cq1080.newsapp.utils.SPUtil;
import com.cq1080.newsapp.utils.StringUtil;
import com.cq1080.newsapp.utils.statusbar.StatusBarUtils;
import com.cq1080.newsapp.vm.MyHistoryVM;
import com.brirotia.refreshview.RVBindingAdapter;
import com.brirotia.refreshview.RefreshView;
import com.brirotia.refreshview.SuperBindingViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收藏、历史、点赞、浏览记录
 */
public class MyNewsFragment extends BaseFragment<FragmentMyNewsBinding> {

    /**
     * Obtained from the activity, so the page hosting this list and every `MyNewsFragment` in it
     * share one set of edit, select-all and delete flags.
     */
    private MyHistoryVM historyVM;
    /**
     * Sent as "type" in every request; only the value 1 turns on the selectable layout and
     * deletion. It stays 0 when no arguments were set.
     */
    private int type;

    /**
     * Left null until the first refresh or load-more callback hands the adapter over, which is why
     * the select-all observer checks it before redrawing.
     */
    private RVBindingAdapter<MyNews> mAdapter;
    /**
     * Starts as an empty list and is replaced by the adapter's `getDataList()` on each request.
     * Selection, deletion and the date-header lookups therefore read the items the adapter holds.
     */
    private List<MyNews> mDataList = new ArrayList<>();

    /**
     * Puts the record kind into the fragment arguments, where `onCreate` reads it back, including
     * when the system recreates the fragment.
     */
    public static MyNewsFragment newInstance(int type){
        MyNewsFragment fragment = new MyNewsFragment();
        Bundle args = new Bundle();
        args.putInt("type",type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            type = getArguments().getInt("type");
        }
    }

    private RefreshView<MyNews> mRefreshView;

    @Override
    protected void main() {
        // The night-mode flag in the system preferences picks which of the two fixed status-bar
        // colours to use.
        if (SPUtil.getBooleanSystem("isNight")) {//夜间模式
            StatusBarUtils.setStatusBarColor(mActivity, Color.parseColor("#222222"));
        } else {
            StatusBarUtils.setStatusBarColor(mActivity, Color.parseColor("#566C73"));
        }
        // `ViewModelProvider(mActivity)` returns the instance kept by the activity, not a
        // per-fragment one.
        historyVM = new ViewModelProvider(mActivity).get(MyHistoryVM.class);

        // The adapter is built over the `item_rv_collect` layout, with each item bound to the
        // `myNews` binding variable, and pull-to-refresh is switched on.
        RefreshViewUtil<MyNews> util = new RefreshViewUtil<>(mActivity, binding.container)
                .createAdapter(1, Arrays.asList(R.layout.item_rv_collect), BR.myNews)
                .handleRefresh();
        mRefreshView = util.getRefreshView();
        // Starts the first refresh at once; the callback is set only on the next statement, and
        // RefreshViewUtil keeps a refresh that comes first and hands it on in setCallBack.
        mRefreshView.autoRefresh();

        // Refresh and load-more both pass only the page number on; `pageSize` from the util is not
        // sent to the server.
        util.setCallBack(new RefreshViewUtil.AllCallBack<MyNews>() {

            @Override
            public void requestLoadMore(int page, int pageSize, RefreshLayout refreshLayout, RVBindingAdapter<MyNews> mAdapter) {
                loadMoreData(page, refreshLayout, mAdapter);
            }

            @Override
            public void requestRefresh(int page, int pageSize, RefreshLayout refreshLayout, RVBindingAdapter<MyNews> mAdapter) {
                refreshData(page, refreshLayout, mAdapter);
            }

            @Override
            public void setPresentor(SuperBindingViewHolder bindingHolder, MyNews data, int position) {
                ItemRvCollectBinding bind = (ItemRvCollectBinding) bindingHolder.getBinding();

                // A row shows its date only when it is the first index carrying its
                // `operate_time`. For times [A, A, B], positions 0 and 2 show a date and position
                // 1 hides it. If equal times are not adjacent, only the first of them gets a
                // header.
                String catalog = getSectionForPosition(position);
                int startPositionForCatalog = getPositionForSection(catalog);
                if (position == startPositionForCatalog) {
                    bind.tvDate.setVisibility(View.VISIBLE);
                } else {
                    bind.tvDate.setVisibility(View.GONE);
                }

                // Holders are reused, so the check mark is reset from the item's own flag on every
                // bind.
                if (data.isSelected()) {
                    bind.cbSelect.setSelected(true);
                } else {
                    bind.cbSelect.setSelected(false);
                }

                //编辑状态切换时改变条目布局; one observer per row, tied to this fragment's view
                bindingHolder.observe(getViewLifecycleOwner(), historyVM.getIsCompile(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isCompile) {
                        // Entering edit mode changes only type 1 lists, while leaving it resets
                        // every row to the normal layout whatever the type.
                        if (isCompile) {
                            if (type == 1) {
                                bind.llItem2.setVisibility(View.VISIBLE);
                                bind.cbSelect.setVisibility(View.VISIBLE);
                                bind.rlItem1.setVisibility(View.GONE);
                            }
                        } else {
                            bind.llItem2.setVisibility(View.GONE);
                            bind.cbSelect.setVisibility(View.GONE);
                            bind.rlItem1.setVisibility(View.VISIBLE);
                        }
                    }
                });

                // In edit mode a tap toggles the mark and copies it into the item, and the delete
                // observer later reads that flag.
                bind.llItem2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bind.cbSelect.setSelected(!bind.cbSelect.isSelected());
                        if (bind.cbSelect.isSelected()) {
                            data.setSelected(true);
                        } else {
                            data.setSelected(false);
                        }
                    }
                });

                // In normal mode a tap opens the detail screen with the item's id as the "id"
                // extra.
                bind.rlItem1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mActivity, NewsDetailActivity.class);
                        intent.putExtra("id", data.getId());
                        startActivity(intent);
                    }
                });
            }
        });
    }

    @Override
    public boolean setUseBaseTitle() {
        return false;
    }

    /**
     * 获取该操作时间第一次出现的位置
     */
    public int getPositionForSection(String catalog) {
        // Linear scan run once per bound row; it returns the first match or -1 when no item
        // carries that time.
        for (int i = 0; i < mDataList.size(); i++) {
            String sortStr = mDataList.get(i).getOperate_time();
            if (sortStr.equals(catalog)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void handleClick() {

        //全选、删除都是通过观察者，去遍历，然后改变data数据
        historyVM.getIsSelecteAll().observe(mActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSelecteAll) {
                if (isSelecteAll) {
                    for (MyNews bean : mDataList) {
                        bean.setSelected(true);
                    }
                } else {
                    for (MyNews bean : mDataList) {
                        bean.setSelected(false);
                    }
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        // Delete works only on the history page (type 1), the one with an edit mode, and only on
        // the items currently loaded and selected. If none are selected, the request is still sent
        // with an empty id string.
        historyVM.getIsDelete().observe(mActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isDelete) {
                // Collects the ids sent to the server and the matching items to drop locally once
                // the server accepts.
                List<String> idsList = new ArrayList<>();
                List<MyNews> dataList = new ArrayList<>();
                if (isDelete && type == 1) {
                    for (MyNews myNews : mDataList) {
                        if (myNews.isSelected()) {
                            idsList.add(String.valueOf(myNews.getId()));
                            dataList.add(myNews);
                        }
                    }
                    // The selected ids are joined into one string with a comma as separator and
                    // sent with the record type.
                    String ids = StringUtil.ListToString(idsList, ',');
                    Map<Object, Object> map = new HashMap<>();
                    map.put("type", type);
                    map.put("id", ids);
                    APIService.call(APIService.api().deleteUserOperateNews(APIUtil.requestMap(map)), new OnCallBack<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            // On success the removed rows are dropped locally without reloading,
                            // so later pages already fetched stay in place.
                            mDataList.removeAll(dataList);
                            mAdapter.notifyDataSetChanged();

                            // When the last loaded item is gone, edit mode is toggled off and a
                            // refresh is started, which either loads the remaining records or
                            // shows the no-data view.
                            if (mDataList.size() == 0) {
                                historyVM.setIsCompile(!historyVM.getIsCompile().getValue());
                                mRefreshView.autoRefresh();
                            }
                        }

                        @Override
                        public void onError(String errMsg) {
                            toast(errMsg);
                        }
                    });
                }
            }
        });

    }

    /**
     * 加载更多
     */
    private void loadMoreData(int page, RefreshLayout refreshLayout, RVBindingAdapter<MyNews> mAdapter) {
        // Each load-more stores the adapter again, so the fields follow whatever adapter the util
        // passes.
        this.mAdapter = mAdapter;
        mDataList = mAdapter.getDataList();
        Map<Object, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("page", page);
        // Only type and page are sent; the page number comes from the util's paging.
        APIService.call(APIService.api().getUserOperateNews(APIUtil.requestMap(map)), new OnCallBack<List<MyNews>>() {
            @Override
            public void onSuccess(List<MyNews> myNewses) {
                // An empty or null page ends paging; an error finishes the load-more as failed.
                if (myNewses != null && myNewses.size() > 0) {
                    //有数据
                    mAdapter.loadMore(myNewses);
                    // Reports a successful load so the footer can ask for the next page.
                    refreshLayout.finishLoadMore(true);
                } else {
                    //没请求到数据
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(String errMsg) {
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * 刷新
     */
    private void refreshData(int page, RefreshLayout refreshLayout, RVBindingAdapter<MyNews> mAdapter) {
        // Same handover as `loadMoreData`, so a refresh also makes `mDataList` point at the
        // adapter's list.
        this.mAdapter = mAdapter;
        mDataList = mAdapter.getDataList();

        Map<Object, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("page", page);
        APIService.call(APIService.api().getUserOperateNews(APIUtil.requestMap(map)), new OnCallBack<List<MyNews>>() {
            @Override
            public void onSuccess(List<MyNews> myNewses) {
                // An empty first page shows the no-data view and keeps the old items in the
                // adapter. On error the refresh is finished as failed.
                if (myNewses == null || myNewses.size() == 0){
                    mRefreshView.showNoDataView();
                }else{
                    mAdapter.refresh(myNewses);
                    mRefreshView.removeNoDataView();
                }
                // The refresh is marked successful even when no data came back, because the empty
                // state is shown by the no-data view.
                refreshLayout.finishRefresh(true);
            }

            @Override
            public void onError(String errMsg) {
                refreshLayout.finishRefresh(false);
            }
        });
    }



    @Override
    protected int layout() {
        return R.layout.fragment_my_news;
    }

    /**
     * 获取对应位置数据的操作时间
     */
    public String getSectionForPosition(int position) {
        // Gives the date key for a row, used for the header check; the position must lie inside
        // `mDataList`.
        return mDataList.get(position).getOperate_time();
    }

}
