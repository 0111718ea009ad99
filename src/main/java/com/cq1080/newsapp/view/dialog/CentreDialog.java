/*
 * A centered confirm dialog with an optional title and up to two buttons, its width a fraction of
 * the screen width. Setters store text, listeners and a flag saying the part was set, and show()
 * turns the flags into visibility. So a button whose setter never ran stays hidden. builder() must
 * run first, since all other methods use the views and dialog it creates. A ratio given to
 * setDialogWidth before builder() is applied there.
 */
package com.cq1080.newsapp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cq1080.newsapp.R;

/**
 * 居中确认框：标题 + 确定/取消按钮。先调用 builder()，再调用各 setter，最后 show()。
 */
public class CentreDialog {
    /**
     * These flags are read only in setLayout() at show time.
     */
    private boolean showTitle = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;
    private final Context mContext;
    /**
     * The default display, read for the screen width in pixels each time the width is set.
     */
    private final Display mDisplay;
    protected Dialog dialog;
    private LinearLayout mBackgroundLayout;
    private TextView mTitleTv, mSureButton, mCancelButton;
    private View mLineImg;
    //宽度占屏幕比例
    private float dialogWidth = 0.7f;

    public CentreDialog(Context context) {
        this.mContext = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    public CentreDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_centre_layout, null);
        mBackgroundLayout = view.findViewById(R.id.ll_background);
        mTitleTv = view.findViewById(R.id.tv_title);
        mSureButton = view.findViewById(R.id.btn_pos);
        mCancelButton = view.findViewById(R.id.btn_neg);
        mLineImg = view.findViewById(R.id.img_line);

        dialog = new Dialog(mContext, R.style.CentreDialogStyle);
        dialog.setContentView(view);
        Point point = new Point();
        // For example, a 720 px wide screen at the default 0.7 gives (int) 504.0 = 504 px.
        mDisplay.getSize(point);
        mBackgroundLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (point.x * dialogWidth),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public CentreDialog setTitle(String title) {
        showTitle = true;
        mTitleTv.setText(title);
        return this;
    }

    public CentreDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public CentreDialog setCancelOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 先执行回调，再关闭对话框
     */
    public CentreDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        mSureButton.setText(text);
        // The caller's listener runs while the dialog is still showing, then the dialog dismisses;
        // it is called without a null check.
        mSureButton.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    /**
     * Same as the two-argument form with the label 确定.
     */
    public CentreDialog setPositiveButton(final View.OnClickListener listener) {
        return setPositiveButton("确定", listener);
    }

    public CentreDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        mCancelButton.setText(text);
        mCancelButton.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    /**
     * Same as the two-argument form with the label 取消.
     */
    public CentreDialog setNegativeButton(final View.OnClickListener listener) {
        return setNegativeButton("取消", listener);
    }

    /**
     * 设置宽度占屏幕的比例；builder() 之后调用立即生效
     */
    public CentreDialog setDialogWidth(float width) {
        // Before builder() the layout does not exist yet, so the ratio is only stored for
        // builder() to use.
        if (mBackgroundLayout != null) {
            Point point = new Point();
            mDisplay.getSize(point);
            mBackgroundLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (point.x * width),
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        this.dialogWidth = width;
        return this;
    }

    /**
     * 显示状态在 show() 时按 setter 设置的标记决定，所以 setter 顺序无关；两个按钮都显示时才显示分隔线
     */
    private void setLayout() {
        mTitleTv.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        mSureButton.setVisibility(showPosBtn ? View.VISIBLE : View.GONE);
        mCancelButton.setVisibility(showNegBtn ? View.VISIBLE : View.GONE);
        mLineImg.setVisibility(showPosBtn && showNegBtn ? View.VISIBLE : View.GONE);
    }

    public void show() {
        setLayout();
        dialog.show();
    }
}
