/*
 * Builds a bottom sheet of one-choice rows on a plain Dialog. builder() inflates the layout and
 * creates the dialog, and setData() adds a divider and a text row for each string. Clicking a row
 * passes its index and text to the listener from setPositiveButton, then dismisses the dialog.
 * Every setter and show() use the views or dialog that builder() creates, so builder() has to be
 * called first.
 */
package com.cq1080.newsapp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cq1080.newsapp.R;

import java.util.List;

/**
 * 底部单选框：每个选项一行，点击某行即回调其下标和文字并关闭。先调用 builder()，再调用各 setter，最后 show()。
 */
public class BottomChooseDialog {
    private final Context mContext;
    protected Dialog dialog;
    private TextView mTvTitle, mTvCancel;
    private LinearLayout mItemLayout;
    /**
     * This is read only when a row is clicked, so it may stay null; rows then just dismiss the
     * dialog.
     */
    private OnClickListener mPositiveListener;

    public interface OnClickListener {
        void onClick(int index, String value);
    }

    public BottomChooseDialog(Context context) {
        this.mContext = context;
    }

    public BottomChooseDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_choose_layout, null);
        LinearLayout backgroundLayout = view.findViewById(R.id.ll_background);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mItemLayout = view.findViewById(R.id.ll_choose_items);
        // Cancel only closes the dialog until setNegativeButton replaces this listener.
        mTvCancel.setOnClickListener(v -> dismiss());

        dialog = new Dialog(mContext, R.style.CentreDialogStyle);
        dialog.setContentView(view);
        // Set after setContentView so the params fit the frame that now holds the root: full
        // width, with height wrapping the rows.
        backgroundLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 显示在底部，宽度铺满
        Window window = dialog.getWindow();
        // Zero decor padding and a transparent window background let the sheet reach the screen
        // edges instead of sitting inside the default dialog frame.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        return this;
    }

    public BottomChooseDialog setTitle(String title) {
        mTvTitle.setText(title);
        // Only this call makes the title visible; without it the layout's own visibility applies.
        mTvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public BottomChooseDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public BottomChooseDialog setCancelOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 每个选项一行（上方一条分隔线）；回调在点击时才读取，所以 setPositiveButton 可在 setData 之后调用
     */
    public BottomChooseDialog setData(List<String> data) {
        // Clears earlier rows, so calling setData again replaces the list instead of appending to
        // it.
        mItemLayout.removeAllViews();
        // Row height is 50 dp converted to pixels, e.g. 100 px at a density of 2.0.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                mContext.getResources().getDisplayMetrics());
        for (int i = 0; i < data.size(); i++) {
            // Copied into finals so each row's click handler keeps its own index and text.
            final int index = i;
            final String value = data.get(i);

            View line = new View(mContext);
            line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_line));
            // A 1 px divider goes above every row, the first one included.
            mItemLayout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

            TextView item = new TextView(mContext);
            item.setText(value);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            item.setTextColor(ContextCompat.getColor(mContext, R.color.color_text));
            item.setOnClickListener(v -> {
                if (mPositiveListener != null) {
                    mPositiveListener.onClick(index, value);
                }
                dismiss();
            });
            mItemLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        return this;
    }

    public BottomChooseDialog setPositiveButton(OnClickListener listener) {
        mPositiveListener = listener;
        return this;
    }

    /**
     * 先执行回调，再关闭对话框
     */
    public BottomChooseDialog setNegativeButton(final View.OnClickListener listener) {
        // Replaces the plain dismiss set in builder(); the listener is called without a null
        // check, so it has to be non-null.
        mTvCancel.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
