/*
 * Drives drag-to-reorder for a RecyclerView of Type items. ItemTouchHelper asks getMovementFlags
 * which directions a held item may move, calls onMove each time it crosses a neighbour, and
 * brackets the drag with onSelectedChanged and clearView. onMove reorders the shared dataList in
 * place and then notifies the adapter, so the list passed to setOnCallBack must be the one the
 * adapter shows. Long-press dragging is off, so a drag starts only when code calls startDrag on
 * the ItemTouchHelper.
 */
package com.cq1080.newsapp.view.dialog;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cq1080.newsapp.bean.Type;

import java.util.Collections;
import java.util.List;

public class ItemDragHelperCallback extends ItemTouchHelper.Callback {
    private BottomDialog.OnCallBack mOnCallBack;
    private List<Type> dataList;

    /**
     * Must run before the first drag, because onMove swaps entries of dataList. mOnCallBack may be
     * null, and then no tab change is reported.
     */
    public void setOnCallBack(BottomDialog.OnCallBack mOnCallBack, List<Type> dataList) {
        this.dataList = dataList;
        this.mOnCallBack = mOnCallBack;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int dragFlags;

        // Grids get all four directions so an item can reach a neighbour in any column. Other
        // managers, such as a vertical list, only move up and down.
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // 不允许侧滑
        return makeMovementFlags(dragFlags, 0);
    }

    /**
     * @param recyclerView 列表控件
     * @param srcHolder    拖拽的item
     * @param targetHolder 目标item
     * @return 是否实现拖动
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        int mFromPosition = srcHolder.getAdapterPosition();
        int mToPosition = targetHolder.getAdapterPosition();
        // Adjacent swaps shift every item between the two positions by one, instead of exchanging
        // just the two ends. For example, moving index 1 to 3 in [A,B,C,D] swaps (1,2) and then
        // (2,3), giving [A,C,D,B].
        if (mFromPosition < mToPosition) {
            for (int i = mFromPosition; i < mToPosition; i++) {
                Collections.swap(dataList, i, i + 1);
            }
        } else {
            for (int i = mFromPosition; i > mToPosition; i--) {
                Collections.swap(dataList, i, i - 1);
            }
        }
        recyclerView.getAdapter().notifyItemMoved(mFromPosition, mToPosition);
        // This runs on every step of a drag, not only on drop, so the listener sees each
        // intermediate order.
        if (mOnCallBack != null) {
            mOnCallBack.changeTab();
        }
        return true;   //实现拖动
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        //不管他的逻辑
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    /*************************************************************
     * 交互效果
     **************************************************************/
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-idle state, dragging or swiping, counts as picked up. A holder that does not
        // implement OnDragVHListener gets no visual hook.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof OnDragVHListener) {
                OnDragVHListener itemViewHolder = (OnDragVHListener) viewHolder;
                itemViewHolder.onItemSelected();
            }

        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof OnDragVHListener) {
            OnDragVHListener itemViewHolder = (OnDragVHListener) viewHolder;
            itemViewHolder.onItemFinish();
        }
        super.clearView(recyclerView, viewHolder);
        // Rebinds every item after the drop, so each holder shows the data for its final position.
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
