/*
 * Builds the home news screen: a ViewPager of NewsFragment pages, one per selected category tab,
 * linked to a TabLayout. main() looks up the activity-scoped HomeVM, then initData() loads the
 * full category list (from the App cache or the server) and picks the selected tabs, either the
 * full list on first use or the list saved in SQLite through LitePal. initScreen() rebuilds the
 * pager from a selected list, and showDialog() lets the user reorder or change tabs, which are
 * written to App, saved to SQLite and rebuilt. App's all-tabs and selected-tabs lists, SPUtil
 * flags and the SelectedTab table are shared state that these methods read and overwrite.
 * onResume() also attempts a WeChat-based login when stored user info exists, and it makes the
 * back key close the activity.
 */
package com.cq1080.newsapp.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.cq1080.newsapp.App;
import com.cq1080.newsapp.MainActivity;
import com.cq1080.newsapp.R;
import com.cq1080.newsapp.activity.MyCollectActivity;
import com.cq1080.newsapp.activity.MyHistoryActivity;
import com.cq1080.newsapp.activity.NightModeActivity;
import com.cq1080.newsapp.activity.SearchActivity;
import com.cq1080.newsapp.adapter.MyFragmentPagerAdapter;
import com.cq1080.newsapp.base.BaseFragment;
import com.cq1080.newsapp.bean.Basic;
import com.cq1080.newsapp.bean.Type;
import com.cq1080.newsapp.bean.WxUser;
import com.cq1080.newsapp.databinding.FragmentHomeBinding;
import com.cq1080.newsapp.db.SelectedTab;
import com.cq1080.newsapp.fragment.home_child.NewsFragment;
import com.cq1080.newsapp.net.APIService;
import com.cq1080.newsapp.net.OnCallBack;
import com.cq1080.newsapp.utils.APIUtil;
import com.cq1080.newsapp.utils.ComUtil;
import com.cq1080.newsapp.utils.SPUtil;
import com.cq1080.newsapp.utils.WeChatUtil;
import com.cq1080.newsapp.utils.statusbar.StatusBarUtils;
import com.cq1080.newsapp.view.dialog.BottomDialog;
import com.cq1080.newsapp.view.dialog.WxLoginDialog;
import com.cq1080.newsapp.vm.HomeVM;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * 新闻
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding> {

    /**
     * Kept parallel with titleList: page i shows tab i's news and titleList i is its label;
     * initScreen clears and refills both together.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();    //存放页面的集合
    private List<String> titleList = new ArrayList<>();     //存放title的集合
    private HomeVM mHomeVM;
    private MyFragmentPagerAdapter mPagerAdapter;
    private PopupWindow popupWindow;

    /**
     * Set to true by initCityTab when it swaps a city tab into the list; showDialog reads it to
     * offer the city again among the unselected tabs.
     */
    private boolean isSelected = false;


    @Override
    protected void main() {
        // Scoped to the host activity, so a Basic fetched earlier is reused when this fragment's
        // view is rebuilt instead of being requested again.
        mHomeVM = new ViewModelProvider(mActivity).get(HomeVM.class);
        // initData hides the pager and starts the requests before initView adjusts the status bar
        // and shows the bottom navigation.
        initData();
        initView();
    }

    @Override
    protected void handleClick() {
        binding.ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu();
            }
        });

        binding.ivTabMore.setOnClickListener(v -> {
            // Passes the cached full tab list; showDialog returns at once if it is still null
            // because the category request has not succeeded.
            showDialog(App.getAllTypeList());
        });

        binding.llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, SearchActivity.class);
                // A null hint is sent as an empty keyword so SearchActivity always receives the
                // extra.
                if (binding.tvSearch.getHint() == null) {
                    intent.putExtra("keyword", "");
                } else {
                    intent.putExtra("keyword", binding.tvSearch.getHint().toString());
                }
                startActivity(intent);
            }
        });


        /**
         * tab切换时字体样式
         */
        binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Depends on TabLayout's internal view tree: child 0 is the tab strip, and child 1
                // of each tab view is its label TextView; a different layout would break this
                // cast.
                TextView tv = (TextView) ((LinearLayout) ((LinearLayout) binding.tablayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                tv.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle_S);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv = (TextView) ((LinearLayout) ((LinearLayout) binding.tablayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                tv.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle_N);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    private void initData() {
        // A saved token is set on APIService before any request below, so the category and
        // base-info calls carry it.
        String token = SPUtil.getString("token");
        if (token.length() > 0) {
            APIService.setToken(token);
        }

        //首次显示布局时隐藏，等待服务器返回标签后显示
        binding.viewpager.setVisibility(View.GONE);
        //所有标签为null或长度为0时重新网络请求
        if (App.getAllTypeList() != null && App.getAllTypeList().size() != 0) {
            initScreen(App.getTypeList());
        } else {
            loading();
            APIService.call(APIService.api().getAllCategoryList(APIUtil.requestMap(null)), new OnCallBack<List<Type>>() {
                @Override
                public void onSuccess(List<Type> typeList) {

                    // Read before the flag is cleared below, so only the first successful load
                    // takes the first-use branch.
                    boolean isFirst = SPUtil.getBooleanSystem("isF");
                    // Appends the stored city as the last entry before caching; initSelectTab
                    // relies on the city being at the end of this list.
                    addCityTab(typeList);

                    App.setAllTypeList(typeList);                           //保存所有标签,All
                    loaded();
//验证是否是第一次进入app，是则使用_All标签，否则使用sqlite缓存的标签进行初始化


                    if (isFirst) {                                           //第一次使用app
                        // Cleared here so the next launch restores the tabs from SQLite instead of
                        // selecting everything.
                        SPUtil.setBooleanSystem("isF", false);
                        App.setTypeList(typeList);                          //保存已选标签,Selected

                        // On first use every tab counts as selected and is written to the
                        // SelectedTab table.
                        saveSelectedData(typeList);

                        initScreen(typeList);
                    } else {
                        // Saved tabs are matched against the fresh server list, so tabs the server
                        // no longer returns are dropped.
                        List<SelectedTab> selectedTab = LitePal.findAll(SelectedTab.class);

                        List<Type> selectTypeList = initSelectTab(selectedTab, typeList);
                        App.setTypeList(selectTypeList);                     //保存已选标签,Selected

                        initScreen(selectTypeList);
                    }
                }

                @Override
                public void onError(String msg) {
                    loaded();
                    toast(msg);
                }
            });
        }

        // Base info is requested only while the view model has none; the URLs are also stored in
        // SPUtil so other screens can read them.
        if (mHomeVM.getBasic() == null) {
            APIService.call(APIService.api().getBaseInfo(APIUtil.requestMap(null)), new OnCallBack<Basic>() {
                @Override
                public void onSuccess(Basic basic) {
                    mHomeVM.setBasic(basic);

                    SPUtil.setString("about_url", basic.getAbout_url());
                    SPUtil.setString("privacy_url", basic.getPrivacy_url());
                    SPUtil.setString("user_url", basic.getUser_url());

                    binding.setBasic(basic);
                }

                @Override
                public void onError(String msg) {
                }
            });
        } else {
            binding.setBasic(mHomeVM.getBasic());
        }
    }

    /**
     * Replaces each tab whose id is not an integer with a new Type named and keyed by the stored
     * city; does nothing when no city is stored.
     */
    private void initCityTab(List<Type> typeList) {
        String city = SPUtil.getString("city");
        if (city.length() > 0) {
            for (Type type : typeList) {
                if (!isInteger(type.getId())) {
                    Type cityType = new Type();
                    cityType.setId(city);
                    cityType.setName(city);
                    typeList.set(typeList.indexOf(type), cityType);
                    isSelected = true;
                }
            }
        }

    }

    /**
     * 判断是否是整型数字，0~9组成
     */
    public static boolean isInteger(String str) {
        // Optional sign followed by zero or more digits, so "12" and "-3" match, and "" and "-"
        // also match, while "beijing" does not.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    /**
     * 增加城市标签
     */
    private void addCityTab(List<Type> typeList) {
        // Appends only when a city is stored; the tab's id and its name are both the city string.
        String city = SPUtil.getString("city");
        if (city.length() > 0) {
            Type cityType = new Type();
            cityType.setId(city);
            cityType.setName(city);
            typeList.add(cityType);
        }

    }

    /**
     * 标签处理
     * 1.相同，保存
     * 2.不同，因为是城市，保存为最后一条数据
     * 3.缺少，剔除，只显示过滤后正常标签或服务器返回的最新标签
     */
    private List<Type> initSelectTab(List<SelectedTab> selectedTab, List<Type> typeList) {
        // For each saved id the server list is scanned: a matching id adds a clone of that entry;
        // a non-numeric saved id adds a clone of the last server entry at the first mismatch.
        // Example: saved ["3","Chengdu"], server ["1","3","Chengdu"] gives ["3","Chengdu"]; a
        // numeric saved id absent from the server is dropped. An empty table yields an empty list.
        List<Type> selectTypeList = new ArrayList<>();

        if (selectedTab.size() == 0) {

        } else {
            String city = SPUtil.getString("city");

            logE("*************" + selectedTab.toString());
            logE("*************" + typeList.toString());

            logE("*************" + city);


            //判断有无城市
            for (int i = 0; i < selectedTab.size(); i++) {
                String id = selectedTab.get(i).getId();

                for (int j = 0; j < typeList.size(); j++) {


                    if (id.equals(typeList.get(j).getId())) {
                        // Clones keep the selected list separate from App's full list, so
                        // setSelected calls on one do not change the other.
                        selectTypeList.add((Type) typeList.get(j).clone());
                        break;
                    } else {

                        if (!isNumeric(id)) {
                            selectTypeList.add((Type) typeList.get(typeList.size() - 1).clone());
                            break;
                        }
                    }
                }
            }
        }

        return selectTypeList;
    }

    public static boolean isNumeric(String str) {
        // Scans from the last character; any non-digit returns false, so signs are rejected,
        // unlike isInteger, and an empty string returns true.
        for (int i = str.length(); --i >= 0; ) {
            char c = str.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    protected int layout() {
        return R.layout.fragment_home;
    }

    @Override
    public boolean setUseBaseTitle() {
        return false;
    }

    private void initView() {
        // The stored night flag chooses the status bar color and whether its icons are drawn dark.
        if (SPUtil.getBooleanSystem("isNight")) {
            StatusBarUtils.setStatusBarColor(mActivity, Color.parseColor("#222222"));
            StatusBarUtils.setStatusBarDarkTheme(mActivity, false);
        } else {
            StatusBarUtils.setStatusBarColor(mActivity, Color.parseColor("#f04142"));
            StatusBarUtils.setStatusBarDarkTheme(mActivity, true);
        }
        ((MainActivity) mActivity).getNavView().setVisibility(View.VISIBLE);
    }


    /**
     * 初始化布局
     */
    private void initScreen(List<Type> typeList) {
        logE("初始化");
        // Leaves the pager hidden when there are no tabs to show.
        if (typeList == null || typeList.size() == 0) {
            logE("return");
            return;
        }
        // initScreen runs again after the tab dialog, so old pages and titles must be cleared
        // before rebuilding.
        mFragmentList.clear();  //清空集合
        titleList.clear();   //也要把集合清空
        //遍历设置
        for (Type type : typeList) {
            // Resets the highlight flags; showDialog later marks only the current tab.
            type.setSelected(false);
            mFragmentList.add(NewsFragment.newInstance(type.getId()));
            titleList.add(type.getName());
        }

        // A new adapter is created on each rebuild; with this behavior only the visible page is
        // resumed while the others are merely started.
        mPagerAdapter = new MyFragmentPagerAdapter(getActivity().getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        mPagerAdapter.setFragmentList(mFragmentList);
        mPagerAdapter.setTitleList(titleList);

        binding.viewpager.setAdapter(mPagerAdapter);

        //缓存所有标签页
        binding.viewpager.setOffscreenPageLimit(titleList.size());

        //关联TabLayout与ViewPager
        binding.tablayout.setupWithViewPager(binding.viewpager);

        //初始化成功后显示布局，之前已在initData()里面隐藏
        binding.viewpager.setVisibility(View.VISIBLE);
    }


    /**
     * 标签选择
     */
    private void showDialog(List<Type> allType) {

        if (allType == null) {
            return;
        }
        List<Type> typeList = App.getTypeList();                            //已选标签

        // Works on clones so removing selected tabs does not shrink App's full list.
        List<Type> list = new ArrayList<>();                                 //未选标签
        for (Type type : allType) {
            list.add((Type) type.clone());
        }


        //从全部标签中移除已选标签
        for (int i = list.size() - 1; i >= 0; i--) {                          //i代表待删除列表list
            // Both loops run backwards so list.remove(i) cannot shift entries not yet checked.
            // Example: all [A,B,C] with selected [B] leaves [A,C] as unselected.
            for (int j = typeList.size(); j > 0; j--) {                       //j代表参考列表typeList
                if (typeList.get(j - 1).getId().equals(list.get(i).getId())) {
                    list.remove(i);
                    break;
                }
            }
        }

//根据是否使用了城市更新已选与全部
        if (isSelected) {
            // When a city tab was swapped in, the city is also offered among the unselected tabs.
            addCityTab(list);
        }

        //初始全部选择false 进行过滤
        int index = binding.viewpager.getCurrentItem();                     //选中标签索引
        for (Type type : typeList) {
            type.setSelected(false);
        }
        // Only the tab being viewed is flagged, so the dialog can highlight it.
        typeList.get(index).setSelected(true);


        BottomDialog dialog = new BottomDialog<>(mActivity);
        dialog.builder().setCancelable(true).setCancelOutside(true).setTitle("选择标签").setData(typeList, list).setPositiveButton().setOnCallBack(
                new BottomDialog.OnCallBack() {
                    @Override
                    public void back(int i) {                               //点击已选中标签列表进行相关跳转
                        // Tapping a selected tab in the dialog jumps the pager to that position.
                        binding.viewpager.setCurrentItem(i);
                    }

                    @Override
                    public void returnTabs(List<Type> tabList) {            //选项再次排序

                        // The new order is stored in App, written to SQLite and then used to
                        // rebuild the pager, in that order.
                        App.setTypeList(tabList);
                        saveSelectedData(tabList);

                        initScreen(tabList);

                    }
                }
        ).show();
    }

    /**
     * 更换置项数据
     */
    private void saveSelectedData(List<Type> selectTypeList) {
        // The table is cleared and refilled from the list, so it mirrors only the latest
        // selection.
        LitePal.deleteAll(SelectedTab.class);
        for (Type type : selectTypeList) {
            SelectedTab tab = new SelectedTab();
            tab.setId(type.getId());
            tab.setName(type.getName());
            tab.setSelected(false);
            tab.save();
        }
    }


    /**
     * 菜单
     */
    private void showMenu() {
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(mActivity.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.menu_layout, null, false);

        // Focusable is true, so the popup takes input focus while shown; a new popup is created on
        // each menu tap.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.showAsDropDown(binding.ivMenu);


        contentView.findViewById(R.id.tv_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismissed before the login check, so a login dialog, if needed, is not shown
                // over the menu.
                popupWindow.dismiss();
                if (checkLogin()) {
                    Intent intent = new Intent(mActivity, MyCollectActivity.class);
                    // MyCollectActivity receives type 2 from this entry and type 3 from tv_top.
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
            }
        });

        contentView.findViewById(R.id.tv_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                popupWindow.dismiss();

                if (checkLogin()) {
                    Intent intent = new Intent(mActivity, MyHistoryActivity.class);
                    startActivity(intent);
                }


            }
        });

        contentView.findViewById(R.id.tv_mode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Flips the stored night flag, then opens NightModeActivity with no transition
                // animation; this entry does not dismiss the popup.
                if (SPUtil.getBooleanSystem("isNight")) {
                    SPUtil.setBooleanSystem("isNight", false);
                } else {
                    SPUtil.setBooleanSystem("isNight", true);
                }
                mActivity.startActivity(new Intent(mActivity, NightModeActivity.class));
                mActivity.overridePendingTransition(0, 0);


            }
        });

        contentView.findViewById(R.id.tv_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                popupWindow.dismiss();
                if (checkLogin()) {
                    Intent intent = new Intent(mActivity, MyCollectActivity.class);
                    intent.putExtra("type", 3);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 判断是否登录
     *
     * @return true 登录
     */
    private boolean checkLogin() {

        // When not logged in, the login dialog is shown and the caller's navigation is skipped.
        if (!SPUtil.getBoolean("isLogin")) {

            //提示登录
            showLoginDilog();
            return false;
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        //有微信用户信息时进行第三方登录
        String str = SPUtil.getString("userinfo");


        if (str != null && str.length() > 0) {

            JSONObject json;
            try {
                json = new JSONObject(str);
                String nickname = json.getString("nickname");
                int sex = json.getInt("sex");
                String headimgurl = json.getString("headimgurl");
                String openid = json.getString("openid");
                String unionid = json.getString("unionid");

                HashMap<Object, Object> map = new HashMap<>();
                map.put("nickname", nickname);
                map.put("sex", sex);
                map.put("avatar", headimgurl);
                map.put("uniqid", openid);
                map.put("wx_unionid", unionid);


                APIService.call(APIService.api().otherLogin(APIUtil.requestMap(map)), new OnCallBack<WxUser>() {
                    @Override
                    public void onSuccess(WxUser wxUser) {

                        // On success the login flag and token are saved and the token is set on
                        // APIService for later calls.
                        SPUtil.setBoolean("isLogin", true);
                        SPUtil.setString("token", wxUser.getAuthorization());

                        APIService.setToken(wxUser.getAuthorization());
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        /**
         * 监听back
         */
        getView().setFocusableInTouchMode(true);
        // Focus is needed for the view's key listener to receive the back key.
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // A back press is always consumed, so it never pops the fragment; the activity
                // finishes only when ComUtil.isFastDoubleClick returns true.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 监听到返回按钮点击事件
                    //解决两次事件冲突
                    if (ComUtil.isFastDoubleClick()) {
                        mActivity.finish();
                    }


                    return true;
                }
                return false;
            }
        });


    }

    private void showLoginDilog() {
        WxLoginDialog dialog = new WxLoginDialog(mActivity);
        // The dialog is 0.6 of the screen width; the positive button calls regToWx and then
        // callWx, in that order.
        dialog.builder().setCancelable(true).setCancelOutside(true).setDialogWidth(0.6f).setPositiveButton(
                new WxLoginDialog.Linster() {

                    @Override
                    public void onClick() {
                        WeChatUtil.regToWx();
                        WeChatUtil.callWx();
                    }
                }
        ).setNegativeButton().show();
    }


}
