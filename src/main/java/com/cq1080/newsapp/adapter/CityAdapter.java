/*
 * City picker list grouped into sections. Each outer row is one CityData: a title from getFirst()
 * and a nested three-column grid of its cities, served by a fresh CityItemAdapter. A tap in any
 * grid clears the selected flag on every city in every section and selects the tapped one. It then
 * rebinds all rows so each grid shows the new state, and passes the city to the registered
 * CallBack. getPositionForSection maps an index letter to the first section whose title starts
 * with it.
 */
package com.cq1080.newsapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cq1080.newsapp.R;
import com.cq1080.newsapp.bean.City;
import com.cq1080.newsapp.bean.CityData;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {
    private Context mContext;
    private List<CityData> cityDataList;
    private CallBack<City> mCityCallBack;
    private boolean isAddDecoration = false;

    public CityAdapter(List<CityData> data) {
        cityDataList = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for the grid layout managers built in onBindViewHolder, which RecyclerView only
        // calls after a holder has been created.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_select_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CityData data = cityDataList.get(position);

        // Sections without cities stay in the list but are hidden, so adapter positions still
        // match cityDataList indices.
        if (data.getCities() == null || data.getCities().size() == 0) {
            holder.mLlItem.setVisibility(View.GONE);
            return;
        }

        holder.mLlItem.setVisibility(View.VISIBLE);
        holder.mTvTitle.setText(data.getFirst());

        // A new layout manager and inner adapter are made on every bind, so each grid reads the
        // current selected flags of its cities.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        holder.mRvJob.setLayoutManager(gridLayoutManager);

        CityItemAdapter adapter = new CityItemAdapter(data.getCities());
        adapter.setOnItemLinster(new CityItemAdapter.OnItemLinster<City>() {
            @Override
            public void onClick(City city) {
                // Selection is single across all sections, so flags are cleared everywhere, not
                // just in this section's grid.
                List<City> cityList = new ArrayList<>();
                for (CityData d : cityDataList) {
                    if (d.getCities() != null) {
                        cityList.addAll(d.getCities());
                    }
                }
                for (City c : cityList) {
                    c.setSelected(false);
                }
                city.setSelected(true);
                // Rebinding every row is what redraws both the old and the new selection in their
                // grids.
                notifyDataSetChanged();
                isAddDecoration = true;
                if (mCityCallBack != null) {
                    mCityCallBack.onBack(city);
                }
            }
        });
        holder.mRvJob.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return cityDataList == null ? 0 : cityDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvTitle;
        private final RecyclerView mRvJob;
        private final LinearLayout mLlItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mLlItem = itemView.findViewById(R.id.ll_item);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mRvJob = itemView.findViewById(R.id.rv_job);
        }
    }

    public void setCityCallBack(CallBack<City> callBack) {
        mCityCallBack = callBack;
    }

    public interface CallBack<T> {
        void onBack(T t);
    }

    /**
     * 根据标签 获取首个位置
     */
    public int getPositionForSection(int section) {
        // section is a character code compared with the upper-cased first letter of each title:
        // for titles ["A","b"] and section 'B' the result is 1, and no match returns -1.
        for (int i = 0; i < getItemCount(); ++i) {
            String sortStr = cityDataList.get(i).getFirst();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
}
