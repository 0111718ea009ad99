/*
 * Shows three NumberPicker wheels for year, month and day at the bottom of the screen. Each
 * wheel's values are the indexes 0..size-1, with the list strings as labels. setData() stores the
 * lists and fills the wheels. setCrucent() keeps the wanted indexes and applies them, clamped to
 * each list. The confirm click reads the wheel values back as indexes into the same lists.
 * builder() must run first, because every other method uses the views and dialog it creates.
 */
package com.cq1080.newsapp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cq1080.newsapp.R;

import java.util.List;

/**
 * 底部年/月/日三列选择框。setCrucent 给出初始选中的下标（可在 setData 之前调用），
 * 点“确定”回调三列的下标和显示文字。先调用 builder()，再调用各 setter，最后 show()。
 */
public class BottomDateChooseDialog {
    private final Context mContext;
    protected Dialog dialog;
    private TextView mTvTitle, mTvCancel, mTvConfirm;
    private NumberPicker mNpYear, mNpMonth, mNpDay;
    /**
     * These stay null until setData; setCrucent tests mYears to tell whether the wheels are filled
     * yet.
     */
    private List<String> mYears, mMonths, mDays;
    /**
     * Wanted initial indexes, kept so setData can apply them to newly filled wheels.
     */
    private int mYearIndex, mMonthIndex, mDayIndex;

    public interface OnClickListener {
        void onClick(int yearIndex, int monthIndex, int dayIndex, String year, String month, String day);
    }

    public BottomDateChooseDialog(Context context) {
        this.mContext = context;
    }

    public BottomDateChooseDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_date_choose_layout, null);
        LinearLayout backgroundLayout = view.findViewById(R.id.ll_background);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvConfirm = view.findViewById(R.id.tv_confirm);
        mNpYear = view.findViewById(R.id.np_year);
        mNpMonth = view.findViewById(R.id.np_month);
        mNpDay = view.findViewById(R.id.np_day);
        mTvCancel.setOnClickListener(v -> dismiss());
        // Confirm only closes the dialog until setPositiveButton installs the callback.
        mTvConfirm.setOnClickListener(v -> dismiss());

        dialog = new Dialog(mContext, R.style.CentreDialogStyle);
        dialog.setContentView(view);
        // Set after setContentView so the params fit the frame that holds the root: full width,
        // wrapping height.
        backgroundLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 显示在底部，宽度铺满
        Window window = dialog.getWindow();
        // Zero padding and a transparent background let the panel reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        return this;
    }

    public BottomDateChooseDialog setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public BottomDateChooseDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public BottomDateChooseDialog setCancelOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 初始选中的下标；数据已设置时立即生效，否则在 setData 时生效
     */
    public BottomDateChooseDialog setCrucent(int yearIndex, int monthIndex, int dayIndex) {
        mYearIndex = yearIndex;
        mMonthIndex = monthIndex;
        mDayIndex = dayIndex;
        // Only mYears is tested; setData assigns all three lists together, so the other two are
        // present as well.
        if (mYears != null) {
            mNpYear.setValue(clamp(yearIndex, mYears));
            mNpMonth.setValue(clamp(monthIndex, mMonths));
            mNpDay.setValue(clamp(dayIndex, mDays));
        }
        return this;
    }

    public BottomDateChooseDialog setData(List<String> years, List<String> months, List<String> days) {
        mYears = years;
        mMonths = months;
        mDays = days;
        fill(mNpYear, years, mYearIndex);
        fill(mNpMonth, months, mMonthIndex);
        fill(mNpDay, days, mDayIndex);
        return this;
    }

    /**
     * 先执行回调，再关闭对话框
     */
    public BottomDateChooseDialog setPositiveButton(final OnClickListener listener) {
        mTvConfirm.setOnClickListener(v -> {
            // Each wheel's range starts at 0, so its value is directly an index into its list.
            int y = mNpYear.getValue();
            int m = mNpMonth.getValue();
            int d = mNpDay.getValue();
            listener.onClick(y, m, d, mYears.get(y), mMonths.get(m), mDays.get(d));
            dismiss();
        });
        return this;
    }

    public BottomDateChooseDialog setNegativeButton(final View.OnClickListener listener) {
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

    /**
     * 显示值先清空再改范围，否则新范围比旧显示值数组长时会越界
     */
    private void fill(NumberPicker picker, List<String> data, int index) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // For example, 12 months give the range 0..11.
        picker.setMaxValue(data.size() - 1);
        picker.setDisplayedValues(data.toArray(new String[0]));
        // Without wrapping, scrolling stops at the first and last entries.
        picker.setWrapSelectorWheel(false);
        // Applied after the new range is set, so both the clamp and setValue work against the new
        // bounds.
        picker.setValue(clamp(index, data));
    }

    private int clamp(int index, List<String> data) {
        // Pulls an index into 0..size-1: index 5 with 3 entries gives min(5, 2) = 2, and index -1
        // gives max(0, -1) = 0.
        return Math.max(0, Math.min(index, data.size() - 1));
    }
}
