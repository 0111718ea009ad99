/*
 * Image picker grid for up to nine pictures. Each chosen picture shows with a delete icon. While
 * fewer than nine are picked, one trailing cell shows an add icon instead. Taps report the cell
 * position to the Linster: onItemClick for the image and delete for the icon. The add cell reports
 * a position equal to picUrls.size(), which tells it apart from a picture.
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
import com.cq1080.newsapp.view.RoundAngleImageView;

import java.util.List;

public class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.ViewHolder> {

    private Context mContext;
    private List<String> picUrls;
    private Linster mLinster;

    public ImgAdapter(Context context, List<String> pictures) {
        mContext = context;
        picUrls = pictures;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_img, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A position past the last picture can only be the add cell, since getItemCount adds at
        // most one extra.
        if (position >= picUrls.size()) {
            Glide.with(mContext).load(R.drawable.ic_add_pic).into(holder.mIvImg);
            holder.mIvDelete.setVisibility(View.GONE);
        } else {
            Glide.with(mContext).load(picUrls.get(position)).into(holder.mIvImg);
            holder.mIvDelete.setVisibility(View.VISIBLE);

        }
        holder.mIvImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLinster != null) {
                    mLinster.onItemClick(position);
                }
            }
        });
        // The add cell gets this listener too, but its delete icon is hidden, so it cannot be
        // tapped there.
        holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLinster != null) {
                    mLinster.delete(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Up to nine pictures; below that an extra "add" cell is shown
        return picUrls == null ? 0 : picUrls.size() >= 9 ? 9 : picUrls.size() + 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RoundAngleImageView mIvImg;
        private final ImageView mIvDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvImg = itemView.findViewById(R.id.iv_img);
            mIvDelete = itemView.findViewById(R.id.iv_delete);
        }
    }


    public interface Linster {
        void onItemClick(int position);

        void delete(int position);
    }

    public void setLinster(Linster linster) {
        mLinster = linster;
    }
}
