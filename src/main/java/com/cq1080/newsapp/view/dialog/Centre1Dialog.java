/*
 * A centered message dialog with an optional title, content and up to two buttons, sized to a
 * fraction of the screen width. The setters only store text, listeners and a flag saying that part
 * was set. show() turns those flags into visibility, so any part never set stays hidden, and the
 * divider appears only when both buttons do. builder() must run before the other setters, because
 * they use the views and dialog it creates.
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
 * 居中提示框：标题 + 内容 + 确定/取消按钮。先调用 builder()，再调用各 setter，最后 show()。
 */
public class Centre1Dialog {
    /**
     * Each flag becomes true once its setter runs and is read only in setLayout().
     */
    private boolean showTitle = false;
    private boolean showContent = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;
    private final Context mContext;
    /**
     * The window manager's default display, used to read the screen width in pixels.
     */
    private final Display mDisplay;
    protected Dialog dialog;
    private LinearLayout mBackgroundLayout;
    private TextView mTitleTv, mContentTv, mSureButton, mCancelButton;
    private View mLineImg;
    //宽度占屏幕比例
    private float dialogWidth = 0.7f;

    public Centre1Dialog(Context context) {
        this.mContext = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    public Centre1Dialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_centre1_layout, null);
        mBackgroundLayout = view.findViewById(R.id.ll_background);
        mTitleTv = view.findViewById(R.id.tv_title);
        mContentTv = view.findViewById(R.id.tv_content);
        mSureButton = view.findViewById(R.id.btn_pos);
        mCancelButton = view.findViewById(R.id.btn_neg);
        mLineImg = view.findViewById(R.id.img_line);

        dialog = new Dialog(mContext, R.style.CentreDialogStyle);
        dialog.setContentView(view);
        Point point = new Point();
        // Width is the screen width times the ratio, truncated: a 1080 px screen at 0.7 gives 756
        // px.
        mDisplay.getSize(point);
        mBackgroundLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (point.x * dialogWidth),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public Centre1Dialog setTitle(String title) {
        showTitle = true;
        mTitleTv.setText(title);
        return this;
    }

    public Centre1Dialog setContent(String content) {
        showContent = true;
        mContentTv.setText(content);
        return this;
    }

    public Centre1Dialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public Centre1Dialog setCancelOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 先执行回调，再关闭对话框
     */
    public Centre1Dialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        mSureButton.setText(text);
        // The caller's listener runs first, then the dialog dismisses; the listener is called
        // without a null check, so it has to be non-null.
        mSureButton.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    public Centre1Dialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        mCancelButton.setText(text);
        mCancelButton.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    /**
     * 设置宽度占屏幕的比例；builder() 之后调用立即生效
     */
    public Centre1Dialog setDialogWidth(float width) {
        // Before builder() there is no layout yet, so the ratio is only stored and builder()
        // applies it.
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
     * Visibility is applied at show time, so setters may come in any order; a part whose setter
     * never ran is GONE.
     */
    private void setLayout() {
        mTitleTv.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        mContentTv.setVisibility(showContent ? View.VISIBLE : View.GONE);
        mSureButton.setVisibility(showPosBtn ? View.VISIBLE : View.GONE);
        mCancelButton.setVisibility(showNegBtn ? View.VISIBLE : View.GONE);
        // The divider between the buttons appears only when both buttons are present.
        mLineImg.setVisibility(showPosBtn && showNegBtn ? View.VISIBLE : View.GONE);
    }

    public void show() {
        setLayout();
        dialog.show();
    }
}
