/*
 * Shows the results of one keyword search, split into one page per category that the server
 * returns. main reads the keyword from the "key" argument, initView sends the page-one request,
 * and initScreen turns the returned categories into NewsWithKeywordFragment pages behind tabs. The
 * category list is kept in mCategory for the picker dialog, and the choice made there moves the
 * pager. Cancel, back and the clear icon pop back to the search screen, while tapping the search
 * bar starts a new SearchActivity with the current keyword.
 */
package com.cq1080.newsapp.fragment.home_child;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.cq1080.newsapp.R;
import com.cq1080.newsapp.activity.SearchActivity;
import com.cq1080.newsapp.adapter.MyFragmentPagerAdapter;
import com.cq1080.newsapp.base.BaseFragment;
import com.cq1080.newsapp.bean.SearchResult;
import com.cq1080.newsapp.bean.Type;
import com.cq1080.newsapp.databinding.FragmentSearchResultBinding;
import com.cq1080.newsapp.net.APIService;
import com.cq1080.newsapp.net.OnCallBack;
import com.cq1080.newsapp.utils.APIUtil;
import com.cq1080.newsapp.view.dialog.ResultDialog;
import com.cq1080.newsapp.vm.HomeVM;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResultFragment extends BaseFragment<FragmentSearchResultBinding> {

    private HomeVM homeVM;
    /**
     * Pages and their tab titles, kept in matching order; initScreen clears and refills both.
     */
    private List<Fragment> mFragmentList = new ArrayList();
    private List<String> titleList = new ArrayList();
    private String mKey;
    private List<Type> mTypeList;
    /**
     * Null until the search reply arrives; until then showDialog does nothing.
     */
    private List<Type> mCategory;

    @Override
    protected void main() {
        homeVM = new ViewModelProvider(mActivity).get(HomeVM.class);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // mKey stays null when there are no arguments, and it is still shown and sent as the
            // search key.
            mKey = arguments.getString("key");
        }

        initView();
    }

    @Override
    protected void handleClick() {
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controller.popBackStack();
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controller.popBackStack();
            }
        });
        binding.ivDeleteSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controller.popBackStack();
            }
        });
        binding.ivTabMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(mCategory);
            }
        });
        binding.llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a fresh search activity seeded with the shown keyword rather than popping
                // back.
                Intent intent = new Intent(mActivity, SearchActivity.class);

                String key = binding.tvSearch.getText().toString();
                if (key != null) {
                    intent.putExtra("keyword", key);
                }
                startActivity(intent);
            }
        });

        // Switch the tab title text style on selection changes
        binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reaches into TabLayout's own view tree: its first child holds the tab views, and
                // the child at index 1 of each tab view is taken as the title TextView. This
                // depends on that internal layout.
                TextView tv = (TextView) ((LinearLayout) ((LinearLayout) binding.tablayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                tv.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle_S);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv = (TextView) ((LinearLayout) ((LinearLayout) binding.tablayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                // Returns the tab being left to the normal text style.
                tv.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle_N);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    private void initView() {
        binding.tvSearch.setText(mKey);

        Map<Object, Object> map = new HashMap<>();
        map.put("key", mKey);
        // Only the first page is requested here, and only the category list of the reply is used.
        map.put("page", 1);

        APIService.call(APIService.api().searchNews(APIUtil.requestMap(map)), new OnCallBack<SearchResult>() {
            @Override
            public void onSuccess(SearchResult searchResult) {
                mCategory = searchResult.getCategory();
                initScreen(mCategory);
            }

            @Override
            public void onError(String s) {

            }
        });

    }


    private void initScreen(List<Type> category) {
        // Clearing first keeps pages and titles from piling up if the screen is built again.
        mFragmentList.clear();
        titleList.clear();
        for (Type type : category) {
            // Resets the selection flags, so only showDialog decides which category is marked as
            // selected.
            type.setSelected(false);
            // Each page gets the category id together with the keyword.
            mFragmentList.add(NewsWithKeywordFragment.newInstance(type.getId(), mKey));
            titleList.add(type.getName());
        }
        mTypeList = category;

        // Uses the child FragmentManager, so each search gets its own page fragments and they go
        // with this fragment.
        MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(getChildFragmentManager()
                , FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mAdapter.setFragmentList(mFragmentList);
        mAdapter.setTitleList(titleList);
        binding.viewpager.setAdapter(mAdapter);
        binding.tablayout.setupWithViewPager(binding.viewpager);
        // Keeps every page alive instead of only the neighbouring ones, so switching tabs does not
        // rebuild them.
        binding.viewpager.setOffscreenPageLimit(titleList.size());
    }

    private void showDialog(List<Type> l) {
        if (l == null || l.size() == 0) {
            return;
        }
        // The pager index is also used as the list index; this holds because the pages were built
        // from this same list, in the same order.
        int i = binding.viewpager.getCurrentItem();
        for (Type type : l) {
            type.setSelected(false);
        }
        l.get(i).setSelected(true);
        new ResultDialog<Type>(mActivity).builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle("选择标签")
                .setData(l)
                .setPositiveButton()
                .setOnCallBack(new ResultDialog.OnCallBack() {
                    @Override
                    public void back(int index) {
                        // The dialog reports a list index, which is also the page index.
                        binding.viewpager.setCurrentItem(index);
                    }
                })
                .show();
    }

    @Override
    protected int layout() {
        return R.layout.fragment_search_result;
    }

    @Override
    public boolean setUseBaseTitle() {
        return false;
    }
}
