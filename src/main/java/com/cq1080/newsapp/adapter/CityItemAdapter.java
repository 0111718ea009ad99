/*
 * Grid of city names for one section inside CityAdapter. Each cell shows a City's name, or is
 * hidden when the name is null or empty. A tap hands that same City object to the OnItemLinster,
 * which CityAdapter uses to change the selection and rebuild the grids.
 */
package com.cq1080.newsapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cq1080.newsapp.R;
import com.cq1080.newsapp.bean.City;

import java.util.List;

public class CityItemAdapter extends RecyclerView.Adapter<CityItemAdapter.ViewHolder> {
    private Context mContext;
    private List<City> mCityList;
    private OnItemLinster<City> mOnItemLinster;


    public CityItemAdapter(List<City> cities) {
        mCityList = cities;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        City bean = mCityList.get(position);

        if (bean.getName() != null && bean.getName().length() > 0) {
            holder.mTvJob.setText(bean.getName());
            holder.mTvJob.setVisibility(View.VISIBLE);
        } else {
            holder.mTvJob.setVisibility(View.GONE);
        }

        // The listener field is read at click time, so one set after binding still applies. bean
        // is the object held in the section's list, so a flag set on it shows in CityAdapter's
        // data.
        holder.mTvJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemLinster != null) {
                    mOnItemLinster.onClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mCityList == null ? 0 : mCityList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvJob;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvJob = itemView.findViewById(R.id.tv_job);
        }
    }

    public void setOnItemLinster(OnItemLinster<City> linster) {
        mOnItemLinster = linster;
    }

    public interface OnItemLinster<T> {
        void onClick(T t);
    }
}
