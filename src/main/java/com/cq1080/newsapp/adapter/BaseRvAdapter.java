/*
 * Generic RecyclerView adapter for data-binding item layouts. Each row is inflated from the
 * subclass's getLayoutId() and wrapped in a BaseViewHolder. It gets its list item through the
 * binding variable br_id and is then handed to setPresentor for extra per-row work. It also
 * implements OnItemMoveListener, so a drag can reorder the backing list.
 */
package com.cq1080.newsapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cq1080.newsapp.view.dialog.OnItemMoveListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRvAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> implements OnItemMoveListener {
    private final LayoutInflater mInflater;
    protected List<T> mDataList = new ArrayList<>();
    private Context context;
    private int br_id;

    public BaseRvAdapter(Context context, int br_id) {
        this.context = context;
        this.br_id = br_id;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself, while the parent still
        // supplies the layout params.
        View view = mInflater.inflate(getLayoutId(), parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (mDataList.size() != 0) {
            // executePendingBindings applies the new item at once instead of on the next frame, so
            // a recycled row never shows its old data.
            holder.getBinding().setVariable(br_id, mDataList.get(position));
            holder.getBinding().executePendingBindings();
        }
        setPresentor(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }


    protected abstract void setPresentor(BaseViewHolder holder, int position);

    public abstract int getLayoutId();

    public void setDataList(List<T> dataList) {
        // Keeps the given list itself, not a copy, and redraws every row.
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    @Override
    public void onItemMove(int formPosition, int toPosition) {
        // Remove then insert moves one item: moving 0 to 2 in [A,B,C] gives [B,C], then [B,C,A].
        T item = mDataList.get(formPosition);
        mDataList.remove(formPosition);
        mDataList.add(toPosition, item);
        notifyItemMoved(formPosition, toPosition);
    }
}
