/*
 * Hosts two MyNewsFragment pages under tabs and supplies the shared header controls for them: an
 * edit/cancel toggle, select-all and delete. These buttons never touch list data; they only set
 * flags on MyHistoryVM. That view model is taken from the activity scope, so any fragment of the
 * same activity that asks for it gets the same instance. An observer on isCompile keeps the header
 * label and bottom bar in step, and a tab listener restyles the tab text and hides the edit button
 * on the second tab.
 */
package com.cq1080.newsapp.fragment.mine_child;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.cq1080.newsapp.R;
import com.cq1080.newsapp.adapter.MyFragmentPagerAdapter;
import com.cq1080.newsapp.base.BaseFragment;
import com.cq1080.newsapp.databinding.FragmentBrowsingHistoryBinding;
import com.cq1080.newsapp.utils.SPUtil;
import com.cq1080.newsapp.utils.statusbar.StatusBarUtils;
import com.cq1080.newsapp.vm.MyHistoryVM;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyHistoryFragment extends BaseFragment<FragmentBrowsingHistoryBinding> {

    private MyHistoryVM historyVM;
    /**
     * Filled once in initView and handed to the pager adapter, with page order matching the titles
     * list.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected int layout() {
        return R.layout.fragment_browsing_history;
    }

    @Override
    protected void main() {
        historyVM = new ViewModelProvider(mActivity).get(MyHistoryVM.class);
        initView();

    }

    @Override
    protected void handleClick() {
        binding.ivBack.setOnClickListener(view -> {
            mActivity.finish();
            historyVM.clear();
        });
        binding.tvFunc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When leaving edit mode the view model is cleared first and the flag is inverted
                // afterwards. getValue is unboxed directly, so isCompile must already hold a value
                // before the first tap.
                if (historyVM.getIsCompile().getValue()){
                    historyVM.clear();
                }
                historyVM.setIsCompile(!historyVM.getIsCompile().getValue());
            }
        });
        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Only raises a flag; the removal itself is left to whatever observes isDelete.
               historyVM.setIsDelete(true);
            }
        });
        binding.cbSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all state lives on the view, and its new value is forwarded to the view
                // model on each tap.
                binding.cbSelectAll.setSelected(!binding.cbSelectAll.isSelected());
                historyVM.setIsSelecteAll(binding.cbSelectAll.isSelected());
            }
        });
        binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reaches into TabLayout's view tree. The code assumes child 0 is a LinearLayout
                // holding one view per tab and that each tab's child 1 is its TextView; a
                // different structure makes these casts fail.
                LinearLayout linearLayout = (LinearLayout) binding.tablayout.getChildAt(0);
                LinearLayout linearLayout1 = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView view = (TextView) linearLayout1.getChildAt(1);
                view.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle_S);
                // The edit button is hidden on the tab whose text matches the second entry of
                // titles and shown on any other tab.
                if (view.getText().toString().equals("推送")){
                    binding.tvFunc.setVisibility(View.GONE);
                }else {
                    binding.tvFunc.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout) binding.tablayout.getChildAt(0);
                LinearLayout linearLayout1 = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView view = (TextView) linearLayout1.getChildAt(1);
                view.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle_N);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public boolean setUseBaseTitle() {
        return false;
    }

    private void initView() {
        if (SPUtil.getBooleanSystem("isNight")) {
            StatusBarUtils.setStatusBarColor(mActivity, Color.parseColor("#222222"));
        } else {
            StatusBarUtils.setStatusBarColor(mActivity, Color.parseColor("#566C73"));
        }
        mFragmentList.add(MyNewsFragment.newInstance(1));
        mFragmentList.add(MyNewsFragment.newInstance(4));
        List<String> titles = Arrays.asList("历史", "推送");
        // Uses the activity's fragment manager rather than this fragment's child manager. With
        // this behavior, only the page currently shown is resumed.
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getActivity().getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        adapter.setFragmentList(mFragmentList);
        adapter.setTitleList(titles);
        binding.viewpager.setAdapter(adapter);
        binding.tablayout.setupWithViewPager(binding.viewpager);
        // Observed with the activity as owner, so the observer lasts as long as the activity
        // rather than this fragment's view. Leaving edit mode also unmarks select-all.
        historyVM.getIsCompile().observe(mActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isCompile) {
                if (isCompile) {
                    binding.tvFunc.setText("取消");
                    binding.rlBottom.setVisibility(View.VISIBLE);
                } else {
                    binding.tvFunc.setText("编辑");
                    binding.rlBottom.setVisibility(View.GONE);
                    binding.cbSelectAll.setSelected(false);
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // 聚焦
        getView().setFocusableInTouchMode(true);
        // Focus on the root view lets it receive the back key, so focus and the listener are set
        // again on every resume.
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of the back key is consumed. The shared view model is cleared
                // before the activity finishes, as the back icon does.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 处理返回事件
                    historyVM.clear();
                    mActivity.finish();
                    return true;
                }
                return false;
            }
        });
    }
}
