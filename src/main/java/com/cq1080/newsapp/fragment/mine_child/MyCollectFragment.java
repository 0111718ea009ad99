/*
 * Shows the host activity's list of user news items as a paged, pull-to-refresh list, with an edit
 * mode in which rows can be selected and deleted on the server. RefreshViewUtil drives paging: its
 * refresh and load-more callbacks run refreshData and loadMoreData, which fetch a page and also
 * point mAdapter and mDataList at the adapter's own list. Edit mode is held both in the isCompile
 * field and in MyCollectVM's isCompile LiveData, and each bound row observes the LiveData to swap
 * its layout. Selection is stored on the MyNews objects themselves, which select-all, delete and
 * clear read or reset.
 */
package com.cq1080.newsapp.fragment.mine_child;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.cq1080.newsapp.BR;
import com.cq1080.newsapp.R;
import com.cq1080.newsapp.activity.MyCollectActivity;
import com.cq1080.newsapp.activity.NewsDetailActivity;
import com.cq1080.newsapp.base.BaseFragment;
import com.cq1080.newsapp.bean.MyNews;
import com.cq1080.newsapp.databinding.FragmentMyCollectBinding;
import com.cq1080.newsapp.databinding.ItemRvCollectBinding;
import com.cq1080.newsapp.net.APIService;
import com.cq1080.newsapp.net.OnCallBack;
import com.cq1080.newsapp.utils.APIUtil;
import com.cq1080.newsapp.utils.RefreshViewUtil;
import com.cq1080.newsapp.utils.SPUtil;
import com.cq1080.newsapp.utils.StringUtil;
import com.cq1080.newsapp.utils.statusbar.StatusBarUtils;
import com.cq1080.newsapp.vm.MyCollectVM;
import com.brirotia.refreshview.RVBindingAdapter;
import com.brirotia.refreshview.RefreshView;
import com.brirotia.refreshview.SuperBindingViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectFragment extends BaseFragment<FragmentMyCollectBinding> {

    /**
     * Local copy of edit mode. handleClick toggles it and pushes it into the view model, and the
     * delete callback flips it back once the list becomes empty.
     */
    private boolean isCompile = false;
    /**
     * Taken from the activity scope, so its isCompile LiveData is the same one that every row
     * observer watches.
     */
    private MyCollectVM mMyCollectVM;
    /**
     * Starts as an empty placeholder. refreshData and loadMoreData replace it with the adapter's
     * data list, so later loops and removals act on the rows actually shown.
     */
    private List<MyNews> mDataList = new ArrayList<>();
    /**
     * Null until the first refresh or load-more callback stores the adapter, which is why the
     * click handlers check it before notifying.
     */
    private RVBindingAdapter<MyNews> mAdapter;
    private RefreshView<MyNews> mRefreshView;
    /**
     * Read from MyCollectActivity in main and sent with every list and delete request. A value of
     * 2 selects one title and any other value selects the other.
     */
    private int type;

    @Override
    protected int layout() {
        return R.layout.fragment_my_collect;
    }

    @Override
    protected void main() {
        mMyCollectVM = new ViewModelProvider(mActivity).get(MyCollectVM.class);
        if (SPUtil.getBooleanSystem( "isNight")) {
            StatusBarUtils.setStatusBarColor(mActivity, Color.parseColor("#222222"));
        } else {
            StatusBarUtils.setStatusBarColor(mActivity, Color.parseColor("#566C73"));
        }
        // The cast assumes the fragment is hosted by MyCollectActivity. type must be set before
        // initView, which uses it for the title and the first request.
        type = ((MyCollectActivity) mActivity).getType();
        initView();
    }

    @Override
    protected void handleClick() {
        binding.tvFunc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirroring the flag into the view model makes every row observer switch its
                // layout.
                isCompile = !isCompile;
                mMyCollectVM.setIsCompile(isCompile);
                if (isCompile) {
                    binding.tvFunc.setText("取消");
                    binding.rlBottom.setVisibility(View.VISIBLE);
                } else {
                    binding.tvFunc.setText("编辑");
                    binding.rlBottom.setVisibility(View.GONE);
                    // Leaving edit mode drops every row selection and the select-all mark, so
                    // re-entering edit mode starts with nothing chosen.
                    binding.cbSelectAll.setSelected(false);
                    for (MyNews news : mDataList) {
                        news.setSelected(false);
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        binding.cbSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Select-all state is kept in the view's selected flag rather than a field. It
                // flips on each tap, every row object follows it, and the redraw lets setPresentor
                // set each checkbox from isSelected.
                binding.cbSelectAll.setSelected(!binding.cbSelectAll.isSelected());
                if (binding.cbSelectAll.isSelected()) {
                    for (MyNews news : mDataList) {
                        news.setSelected(true);
                    }
                } else {
                    for (MyNews news : mDataList) {
                        news.setSelected(false);
                    }
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects the ids of selected rows for the request, and the same objects for
                // local removal after success.
                List<String> mList = new ArrayList<>();
                List<MyNews> deleteList = new ArrayList<>();
                for (MyNews data : mDataList) {
                    if (data.isSelected()) {
                        mList.add(String.valueOf(data.getId()));
                        deleteList.add(data);
                    }
                }
                // The ids go as one string built with a ',' separator under "id", next to the list
                // type.
                String s = StringUtil.ListToString(mList, ',');
                Map<Object, Object> m = new HashMap<>();
                m.put("type", type);
                m.put("id", s);
                APIService.call(APIService.api().deleteUserOperateNews(APIUtil.requestMap(m)), new OnCallBack<Object>() {
                    @Override
                    public void onSuccess(Object bean) {
                        // Rows leave the list only after the server confirms; on error the list
                        // stays as it was and the error is shown.
                        mDataList.removeAll(deleteList);
                        // deleteList holds the very instances taken from mDataList, so removeAll
                        // finds them.
                        mAdapter.notifyDataSetChanged();
                        // Once the list is empty, edit mode is switched off and a refresh brings
                        // back either new data or the no-data view.
                        if (mDataList.size()==0){
                            // The bottom delete bar is only visible in edit mode, so flipping here
                            // turns edit mode off. Pushing the change to the view model reverts
                            // the rows and the header.
                            isCompile = !isCompile;
                            mMyCollectVM.setIsCompile(isCompile);
                            mRefreshView.autoRefresh();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        toast(message);
                    }
                });
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selections on the row objects are reset after the activity is asked to finish,
                // matching the hardware back handling in onResume.
                mActivity.finish();
                clear();
            }
        });
    }

    @Override
    public boolean setUseBaseTitle() {
        return false;
    }


    private void initView() {
        // A type of 2 gets one title and any other value gets the other.
        if (type==2){
            binding.tvTitle.setText("我的收藏");
        }else {
            binding.tvTitle.setText("我的点赞");
        }
        // Builds the refreshable list inside binding.container. The adapter and page numbers come
        // from RefreshViewUtil, and this fragment only issues requests and binds rows.
        RefreshViewUtil<MyNews> refreshViewUtil = new RefreshViewUtil<>(mActivity, binding.container);
        // One item layout is used, each row bound to its myNews variable.
        refreshViewUtil.createAdapter(1, Arrays.asList(R.layout.item_rv_collect), BR.myNews).handleRefresh();
        mRefreshView = refreshViewUtil.getRefreshView();
        // Called before the callback is attached below; RefreshViewUtil keeps a refresh that comes
        // first and hands it on in setCallBack.
        mRefreshView.autoRefresh();
        refreshViewUtil.setCallBack(new RefreshViewUtil.AllCallBack<MyNews>() {
            @Override
            public void requestLoadMore(int page, int pageSize, RefreshLayout refreshLayout, RVBindingAdapter<MyNews> mAdapter) {
                loadMoreData(page, refreshLayout, mAdapter);
            }

            @Override
            public void requestRefresh(int page, int pageSize, RefreshLayout refreshLayout, RVBindingAdapter<MyNews> mAdapter) {
                refreshData(page, refreshLayout, mAdapter);
            }

            @Override
            public void setPresentor(SuperBindingViewHolder holder, MyNews bean, int position) {
                ItemRvCollectBinding binding = (ItemRvCollectBinding) holder.getBinding();
                // Date headers: a row shows its date only when it is the first row with that
                // operate_time. For times [A, A, B], row 0 finds pos 0 and shows, row 1 finds pos
                // 0 and hides, and row 2 finds pos 2 and shows.
                String letter = getSectionForPosition(position);
                int pos = getPositionForSection(letter);
                if (position == pos) {
                    binding.tvDate.setVisibility(View.VISIBLE);
                } else {
                    binding.tvDate.setVisibility(View.GONE);
                }
                // Rows are recycled, so the checkbox is always reset from the bean rather than
                // left as the previous row had it.
                if (bean.isSelected()) {
                    binding.cbSelect.setSelected(true);
                } else {
                    binding.cbSelect.setSelected(false);
                }
                // One observer per row, tied to this fragment's view.
                holder.observe(getViewLifecycleOwner(), mMyCollectVM.getIsCompile(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if (aBoolean) {
                            binding.llItem2.setVisibility(View.VISIBLE);
                            binding.rlItem1.setVisibility(View.GONE);
                            binding.cbSelect.setVisibility(View.VISIBLE);
                            MyCollectFragment.this.binding.tvFunc.setText("取消");
                            MyCollectFragment.this.binding.rlBottom.setVisibility(View.VISIBLE);
                        } else {
                            binding.cbSelect.setVisibility(View.GONE);
                            MyCollectFragment.this.binding.tvFunc.setText("编辑");
                            MyCollectFragment.this.binding.rlBottom.setVisibility(View.GONE);
                            binding.llItem2.setVisibility(View.GONE);
                            binding.rlItem1.setVisibility(View.VISIBLE);
                            clear();
                        }
                    }
                });
                binding.llItem2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In edit mode, tapping a row toggles its checkbox and stores the new
                        // state on the bean, which delete and select-all read.
                        binding.cbSelect.setSelected(!binding.cbSelect.isSelected());
                        if (binding.cbSelect.isSelected()) {
                            bean.setSelected(true);
                        } else {
                            bean.setSelected(false);
                        }
                    }
                });
                binding.rlItem1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Outside edit mode, a tap opens the detail screen for this news id.
                        Intent intent = new Intent(mActivity, NewsDetailActivity.class);
                        intent.putExtra("id", bean.getId());
                        startActivity(intent);
                    }
                });
            }
        });

    }

    private void loadMoreData(int page, RefreshLayout refreshLayout, RVBindingAdapter<MyNews> mAdapter) {
        // Both request methods capture the adapter and its list first, so the click handlers work
        // on the adapter's data.
        this.mAdapter = mAdapter;
        mDataList = mAdapter.getDataList();
        Map<Object, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("page", page);
        APIService.call(APIService.api().getUserOperateNews(APIUtil.requestMap(map)), new OnCallBack<List<MyNews>>() {
            @Override
            public void onSuccess(List<MyNews> list) {
                // A non-empty page is appended. A null or empty page ends loading with the
                // no-more-data state, which stops further load-more attempts.
                if (list != null && list.size() > 0) {
                    mAdapter.loadMore(list);
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(String message) {
                // On failure the footer is finished as unsuccessful and the data is left
                // untouched.
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    private void refreshData(int page, RefreshLayout refreshLayout, RVBindingAdapter<MyNews> mAdapter) {
        this.mAdapter = mAdapter;
        mDataList = mAdapter.getDataList();
        Map<Object, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("page", page);
        APIService.call(APIService.api().getUserOperateNews(APIUtil.requestMap(map)), new OnCallBack<List<MyNews>>() {
            @Override
            public void onSuccess(List<MyNews> list) {
                // A non-empty result replaces everything shown. An empty or null result shows the
                // no-data view without refreshing the adapter.
                if (list != null && list.size() != 0) {
                    mAdapter.refresh(list);
                    mRefreshView.removeNoDataView();
                } else {
                    mRefreshView.showNoDataView();
                }
                // On error the refresh header is finished as failed.
                refreshLayout.finishRefresh(true);
            }

            @Override
            public void onError(String message) {
                refreshLayout.finishRefresh(false);
            }
        });
    }

    private void clear() {
        // Resets the selection on each row object only; no views are redrawn here.
        for (MyNews news : mDataList) {
            news.setSelected(false);
        }
    }


    /**
     * Linear scan that returns the first index whose operate_time equals date, or -1 if none
     * matches, so the first row of each run of equal times carries the header.
     */
    public int getPositionForSection(String date) {
        for (int i = 0; i < mDataList.size(); i++) {
            MyNews dataBean = mDataList.get(i);
            String rowDate = dataBean.getOperate_time();
            if (rowDate.equals(date)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 根据列表位置获取该条目的操作时间（分组依据）
     */
    public String getSectionForPosition(int position) {
        return mDataList.get(position).getOperate_time();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 聚焦
        getView().setFocusableInTouchMode(true);
        // The root view needs focus to receive key events, so focus and a fresh listener are set
        // again on every resume.
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of the back key is consumed; the key-up and every other key
                // pass on. Selections are cleared before the activity closes, the same as with the
                // back icon.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 处理返回事件
                    clear();
                    mActivity.finish();
                    return true;
                }
                return false;
            }
        });
    }
}
