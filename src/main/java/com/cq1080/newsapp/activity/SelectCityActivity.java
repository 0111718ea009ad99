/*
 * Lets the user pick a region from a list fetched from the server. The list is grouped into an
 * optional located-city section, a hot-cities section and one section per initial letter. The
 * adapter shares mCityDataList with the activity, so initData fills that list in place and then
 * notifies the adapter. Tapping a city first saves it as the user's region with userModifyInfo.
 * Only after that save does it return the city name to the caller as the "city" extra.
 */
package com.cq1080.newsapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cq1080.newsapp.R;
import com.cq1080.newsapp.adapter.CityAdapter;
import com.cq1080.newsapp.base.BaseActivity;
import com.cq1080.newsapp.bean.City;
import com.cq1080.newsapp.bean.CityData;
import com.cq1080.newsapp.bean.Citys;
import com.cq1080.newsapp.common.Constants;
import com.cq1080.newsapp.databinding.ActivitySelectCityBinding;
import com.cq1080.newsapp.net.APIService;
import com.cq1080.newsapp.net.OnCallBack;
import com.cq1080.newsapp.utils.APIUtil;
import com.cq1080.newsapp.utils.CityDataUtil;
import com.cq1080.newsapp.utils.PinyinComparator;
import com.cq1080.newsapp.utils.SPUtil;
import com.cq1080.newsapp.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCityActivity extends BaseActivity<ActivitySelectCityBinding> {

    /**
     * The backing list handed to CityAdapter by reference; it must be changed in place, not
     * replaced, for the adapter to see the changes.
     */
    private List<CityData> mCityDataList = new ArrayList<>();
    private CityAdapter mCityAdapter;
    private LinearLayoutManager mLayoutManager;

    private PinyinComparator pinyinComparator = new PinyinComparator();

    /**
     * The located city, built from the stored "city" preference. It stays null when that
     * preference is empty, and then no located section is added.
     */
    private City mCity;

    @Override
    protected int layout() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void main() {
        initView();
        initData();
    }


    @Override
    protected void handleClick() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        if (SPUtil.getBooleanSystem("isNight")) {
            StatusBarUtils.setStatusBarColor(SelectCityActivity.this, Color.parseColor("#222222"));
        } else {
            StatusBarUtils.setStatusBarColor(SelectCityActivity.this, Color.parseColor("#FFFFFF"));
        }

        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        mCityAdapter = new CityAdapter(mCityDataList);

        mCityAdapter.setCityCallBack(new CityAdapter.CallBack<City>() {
            @Override
            public void onBack(City city) {
                Map<Object, Object> param = new HashMap<>();
                param.put("region", city.getName());

                APIService.call(APIService.api().userModifyInfo(APIUtil.requestMap(param)), new OnCallBack<Object>() {
                    @Override
                    public void onSuccess(Object userInfo) {
                        SPUtil.setBoolean("isModify", true);

                        Intent intent = getIntent();
                        // The result is set only after the server saves the region; on error the
                        // screen stays open, shows the error and returns no result.
                        intent.putExtra("city", city.getName());
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        toast(msg);
                    }
                });


            }
        });
        binding.rvCity.setLayoutManager(mLayoutManager);
        binding.rvCity.setAdapter(mCityAdapter);
    }

    private void initData() {

        APIService.call(APIService.api().getCityList(APIUtil.requestMap(null)), new OnCallBack<Citys>() {
            @Override
            public void onSuccess(Citys citys) {
                List<City> hotCities = citys.getHot();
                List<City> listCity = citys.getList();
                // The stored city becomes an entry with id -1, shown under the located-city
                // header.
                if (SPUtil.getString("city").length() > 0) {
                    mCity = new City(-1, SPUtil.getString("city"), "定位城市", false);
                }

                CityData mLocCityData = new CityData("定位城市", Arrays.asList(mCity), false);
                CityData mHotCityData = new CityData("热门城市", hotCities, false);

                // Clearing first keeps a repeated load from duplicating sections. The order is
                // located city (when present), then hot cities, then the letter groups.
                mCityDataList.clear();

                if (null != mCity)
                mCityDataList.add(mLocCityData);
                mCityDataList.add(mHotCityData);


                mCityDataList.addAll(dataProcessing(listCity));

                Collections.sort(CityDataUtil.filledData(mCityDataList), pinyinComparator);


                mCityAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                toast(msg);
            }
        });

    }

    /**
     * 数据 字母排序
     *
     * @param mCityDataList
     * @return
     */
    private List<CityData> dataProcessing(List<City> mCityDataList) {

        // Groups cities by their getFirst value, walking Constants.ALPHABET in order, so the
        // groups come out in that order. A letter with no cities gives no group, and a city whose
        // first value matches no key is left out. It makes one pass over all cities per key.
        List<CityData> listData = new ArrayList<>();

        for (String key : Constants.ALPHABET) {
            CityData groupData = new CityData();
            List<City> groupList = new ArrayList<>();
            for (City cityData : mCityDataList) {
                if (cityData.getFirst().equals(key)) {
                    groupList.add(cityData);
                }
            }

            if (groupList.size() > 0) {
                groupData.setFirst(key);
                groupData.setCities(groupList);
                listData.add(groupData);
            }
        }
        return listData;
    }
}
