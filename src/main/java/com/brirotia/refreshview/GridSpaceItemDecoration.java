/*
 * Adds spacing around items laid out in a grid of mSpanCount columns. getItemOffsets splits the
 * column gap between neighbouring items, gives the first row a doubled top and adds a bottom to
 * the final mSpanCount items.
 */
package com.brirotia.refreshview;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final String TAG = "GridSpaceItemDecoration";

    private int mSpanCount;

    private int mRowSpacing;

    private int mColumnSpacing;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.mSpanCount = spanCount;
        this.mRowSpacing = rowSpacing;
        this.mColumnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int columnIndex = position % mSpanCount; // 该Item所在的列   column
        // With 3 columns and spacing 30, the left/right values are 0/20, 10/10 and 20/0. Each pair
        // of neighbours then sums to 30, and the outer edges stay flush.
        outRect.left = columnIndex * mColumnSpacing / mSpanCount; // mColumnSpacing[columnIndex + 1] = ColumnSpacing - left item[right] = ColumnSpacing -(columnIndex + 1)*mColumnSpacing/mSpanCount
        outRect.right = mColumnSpacing - ((columnIndex + 1) * mColumnSpacing / mSpanCount); // item[right] =  ColumnSpacing  - mColumnSpacing[columnIndex + 1]


        Log.e(TAG, "position:" + position + "    columnIndex: " + columnIndex + "    left,right ->" + outRect.left + "," + outRect.right);


        // Positions below mSpanCount form the first row, which gets twice the row spacing on top.
        if (position >= mSpanCount) { // 第二行才有 top
            outRect.top = mRowSpacing;
        } else {
            outRect.top = 2 * mRowSpacing;
        }
        // Items at or past itemCount minus mSpanCount get a bottom gap. With 7 items and 3
        // columns, that is positions 4 to 6.
        int rightCount = state.getItemCount() - mSpanCount;
        if (position >= rightCount) { // 最后一行有bottom
            outRect.bottom = mRowSpacing;
        }
    }


}
