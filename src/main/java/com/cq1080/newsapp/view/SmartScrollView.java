/*
 * Turns each scroll change into at most one listener call: top when the offset is 0, bottom when
 * the visible area reaches the end of the first child, and otherwise a direction taken from
 * comparing the new and old offsets. Nothing is reported until a listener has been set.
 */
package com.cq1080.newsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports reaching the top or the bottom, and otherwise the scroll direction.
 */
public class SmartScrollView extends ScrollView {

    private ISmartScrollChangedListener mListener;

    public interface ISmartScrollChangedListener {
        void onScrolledToBottom();

        void onScrolledToTop();

        void scrollDown();

        void scrollUp();
    }

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScrollChangedListener(ISmartScrollChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener == null) {
            return;
        }
        View child = getChildAt(0);
        // Top is tested first, so a child shorter than the view reports top at offset 0 and never
        // bottom.
        if (t == 0) {
            mListener.onScrolledToTop();
        } else if (child != null && t + getHeight() - getPaddingTop() - getPaddingBottom() >= child.getHeight()) {
            mListener.onScrolledToBottom();
        } else if (t > oldt) {
            mListener.scrollUp();
        } else if (t < oldt) {
            mListener.scrollDown();
        }
    }
}
