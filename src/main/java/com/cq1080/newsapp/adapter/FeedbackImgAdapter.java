/*
 * Shows the pictures attached to a feedback entry. Each list entry is a relative path appended to
 * a fixed server base address before Glide loads it. The same drawable is shown while loading and
 * when loading fails.
 */
package com.cq1080.newsapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cq1080.newsapp.R;

import java.util.List;

public class FeedbackImgAdapter extends RecyclerView.Adapter<FeedbackImgAdapter.ViewHolder>{
    private Context mContext;
    private List<String> picUrls;

    public FeedbackImgAdapter(Context context, List<String> pictures) {
        mContext = context;
        picUrls = pictures;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_feedback_img, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The base and path are joined by plain concatenation with nothing in between, so each
        // path must carry its own leading separator.
        Glide.with(mContext).load("https://newsapp.example" + picUrls.get(position)).placeholder(R.drawable.ic_feedback_xx).error(R.drawable.ic_feedback_xx).into(holder.mIvImg);
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return picUrls == null ? 0 : picUrls.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mIvImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvImg = itemView.findViewById(R.id.iv_img);
        }
    }
}
