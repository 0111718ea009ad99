/*
 * Builds a centered prompt with a confirm icon and a cancel icon. The constructor captures the
 * default display. builder() inflates the layout, creates the Dialog and sizes the background
 * container to dialogWidth of the screen width (0.7 by default). The confirm handler runs the
 * caller's Linster before closing, while cancel only closes. setDialogWidth can run before or
 * after builder, but the button setters, show, dismiss and the two cancel options need builder to
 * have run. Four density-based unit converters touch no dialog state.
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
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cq1080.newsapp.R;

/**
 * 微信授权登陆时弹出的提示框
 */
public class WxLoginDialog {


    //自定义主题及布局
    protected Dialog dialog;

    private final Context mContext;
    //私有属性
    private float dialogWidth = 0.7f; //宽度占屏幕比例
    /**
     * Captured once in the constructor. Its width is read again each time the background container
     * is resized.
     */
    private final Display mDisplay;

    private ImageView mIvCancel,mIvLogin;

    private Linster mLinster;
    private ConstraintLayout mBackgroundLayout;

    public WxLoginDialog(Context context) {
        this.mContext = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        //获取屏幕的宽高
        mDisplay = windowManager.getDefaultDisplay();
    }

    public WxLoginDialog builder() {
        //获取布局文件定义的View
        View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_wx_login_layout, null);
        mBackgroundLayout = layout.findViewById(R.id.ll_background);
        mIvCancel = layout.findViewById(R.id.iv_cancel);
        mIvLogin = layout.findViewById(R.id.iv_login);

        //定义Dialog布局和参数
        dialog = new Dialog(mContext, R.style.CentreDialogStyle);
        dialog.setContentView(layout);

        // For example, on a 1080-pixel-wide display with the default 0.7, the background becomes
        // (int)(1080 × 0.7) = 756 px wide and fills the parent's height.
        Point point = new Point();
        mDisplay.getSize(point); //按照手机分辨率像素获取
        // This uses the ratio current at build time, so a setDialogWidth call made before builder
        // is applied here.
        mBackgroundLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (point.x * dialogWidth),
                ViewGroup.LayoutParams.MATCH_PARENT));

        return this;
    }


    /**
     * 确定按钮事件
     */
    public WxLoginDialog setPositiveButton( final Linster linster) {
        // The caller's callback runs first, and only then does the dialog close.
        mIvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linster.onClick();
                dismiss();
            }

        });
        return this;
    }

    /**
     * 取消按钮事件
     */
    public WxLoginDialog setNegativeButton() {
        // Cancel only closes the dialog; no caller callback is involved.
        mIvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }

        });

        return this;
    }

    /**
     * 显示对话框
     */
    public void show() {
        dialog.show();
    }

    /**
     * 关闭对话框
     */
    public void dismiss() {
        dialog.dismiss();
    }


    /**
     * 设置入口参数的宽度占屏幕的比例
     */
    public WxLoginDialog setDialogWidth(float dialogWidth) {
        // Before builder there is no layout, so only the ratio is stored and builder applies it
        // later. After builder, the width is applied at once with a WRAP_CONTENT height, unlike
        // builder's MATCH_PARENT. For example, a ratio of 0.8 on a 1080 px display gives 864 px.
        if (mBackgroundLayout != null) {
            mBackgroundLayout.setLayoutParams(new FrameLayout.LayoutParams((int) ( mDisplay.getWidth() * dialogWidth),
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        this.dialogWidth = dialogWidth;
        return this;
    }


    //setCancelable(true); 默认为true，表示点击 返回键/back 后会直接使 当前处于可见
    // 状态的 Dialog消失
    // 如果将其设为false，就表示点击返回键也影响不了，dialog，只能手动关闭dialog
    public WxLoginDialog setCancelable(boolean cancelable) {
        // This needs builder to have created the dialog.
        dialog.setCancelable(cancelable);
        return this;
    }

    //"点击外部是否能够取消"，默认为true，表示当点击dialog边界之外的区域 会使得 dialog消失
    public WxLoginDialog setCancelOutside(boolean cancelable) {
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /**
     * The single callback that the confirm icon invokes.
     */
    public interface Linster{
        void onClick();
    }


    /**
     * dp 转 px
     * @return int 像素值
     */
    public int dp2px( float dpValue) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        float density = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * px 转 dp
     * @return int dp值
     */
    public int px2dip( float pxValue) {
        // For example, 100 px at density 3 gives 33.33 + 0.5, which truncates to 33 dp.
        float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (pxValue/scale + 0.5f);
    }

    /**
     * px 转 sp
     * @return int sp值
     */
    public  int px2sp(float pxValue) {
        // scaledDensity includes the user's font scale. For example, 42 px at 3.5 gives 12 + 0.5,
        // which truncates to 12 sp.
        float fontScale = mContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale +0.5f);
    }


    /**
     * sp 转 px
     * @return int 像素
     */
    public  int sp2px(float spValue) {
        // For example, 14 sp at a scaledDensity of 3 gives 42 + 0.5, which truncates to 42 px.
        float scaledDensity = mContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scaledDensity + 0.5f);
    }


}
