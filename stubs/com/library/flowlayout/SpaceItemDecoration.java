/*
 * Stand-in for com.library.flowlayout.SpaceItemDecoration (flow layout manager, not served by any
 * registry). Puts half the space on each side of every item, so neighbours are `space` apart.
 */
package com.library.flowlayout;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int half = space / 2;
        outRect.set(half, half, space - half, space - half);
    }
}
