/*
 * Builds a centred consent dialog whose text carries two clickable links, reported through
 * ClickLinster, plus an optional title and positive and negative buttons. builder() inflates the
 * view, wires the link spans and sizes the panel to a fraction of the screen width. The setters
 * record what to show, and show() applies the matching visibility just before displaying. Every
 * setter and show() use views or the Dialog created by builder(), so it has to be called first. A
 * few helpers convert between dp, sp and pixels using the display metrics.
 */
package com.cq1080.newsapp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cq1080.newsapp.R;

public class ProtralDialog {
    /**
     * These flags record whether setTitle, setPositiveButton or setNegativeButton ran. setLayout
     * reads them at show time to decide which views appear.
     */
    private boolean showTitle = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;
    private final Display mDisplay;
    protected Dialog dialog;
    private final Context mContext;
    private TextView mTitleTv, tvContent;
    private Button mCancelButton, mSureButton;
    private LinearLayout mMainLayout, mBackgroundLayout;
    private ImageView mLineImg;
    /**
     * Fraction of the display width given to the panel; 0.7 on a 1080 px wide screen makes it 756
     * px.
     */
    private float dialogWidth = 0.7f;
    private ClickLinster mClickLinster;

    public interface ClickLinster {
        void onClickPrivate();

        void onClickUser();
    }

    private String content;

    public ProtralDialog(Context context) {
        this.mContext = context;
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    public ProtralDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_dialog, null);
        mBackgroundLayout = view.findViewById(R.id.ll_background);
        mTitleTv = view.findViewById(R.id.tv_title);
        // The title, buttons and divider start hidden, and only setLayout reveals them based on
        // the flags.
        mTitleTv.setVisibility(View.GONE);
        mMainLayout = view.findViewById(R.id.ll_alert);
        mMainLayout.setVerticalGravity(View.GONE);
        mCancelButton = view.findViewById(R.id.btn_neg);
        mCancelButton.setVisibility(View.GONE);
        mSureButton = view.findViewById(R.id.btn_pos);
        mSureButton.setVisibility(View.GONE);
        mLineImg = view.findViewById(R.id.img_line);
        mLineImg.setVisibility(View.GONE);
        tvContent = view.findViewById(R.id.tv_content);
        content = "为了向你提供地理位置，内容分享等服务，我们需要收集你的设备信息，操作日志等个人信息。你可以在 “设置” 中查看、变更、删除个人信息。\n" +
                "你可阅读《用户协议》，《隐私政策》了解详细信息。如你同意，请点击 “同意” 开始接受我们的服务。";
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        // LinkMovementMethod routes taps on the text to the ClickableSpan objects; without it the
        // spans draw but do not respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // The spans cover fixed character offsets into content, end exclusive, so any edit to the
        // text changes which characters are clickable. The first span reports onClickUser and the
        // second reports onClickPrivate.
        ssb.setSpan(new TextClick1(), 71, 77, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new TextClick2(), 78, 84, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(ssb);
        // A transparent highlight hides the default tap background over a link.
        tvContent.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
        dialog = new Dialog(mContext, R.style.CentreDialogStyle);
        dialog.setContentView(view);
        Point point = new Point();
        mDisplay.getSize(point);
        // The panel width is computed here from dialogWidth, so a setDialogWidth call made before
        // builder() takes effect through this line.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (point.x * dialogWidth), FrameLayout.LayoutParams.MATCH_PARENT);
        mBackgroundLayout.setLayoutParams(layoutParams);
        return this;
    }

    /**
     * Only stores the text; the title becomes visible when show() runs setLayout.
     */
    public ProtralDialog setTitle(String title) {
        showTitle = true;
        mTitleTv.setText(title);
        return this;
    }

    public ProtralDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ProtralDialog setCancelOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * The wrapper calls the caller's listener first and then dismisses, so every tap on this
     * button closes the dialog.
     */
    public ProtralDialog setPositiveButton(String text, final android.view.View.OnClickListener listener) {
        showPosBtn = true;
        mSureButton.setText(text);
        mSureButton.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public ProtralDialog setPositiveButton(final android.view.View.OnClickListener listener) {
        return setPositiveButton("确定", listener);
    }

    public ProtralDialog setNegativeButton(String text, final android.view.View.OnClickListener listener) {
        showNegBtn = true;
        mCancelButton.setText(text);
        mCancelButton.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public ProtralDialog setNegativeButton(final android.view.View.OnClickListener listener) {
        return setNegativeButton("取消", listener);
    }

    /**
     * With no buttons configured, the positive button stays hidden but gets a dismiss-only
     * listener. With both configured, the divider image is shown as well. With one, only that
     * button appears.
     */
    private void setLayout() {
        if (!showTitle) {
            mTitleTv.setVisibility(View.GONE);
        }
        if (showTitle) {
            mTitleTv.setVisibility(android.view.View.VISIBLE);
        }
        if (!showPosBtn && !showNegBtn) {
            mSureButton.setVisibility(View.GONE);
            mSureButton.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(android.view.View v) {
                    dialog.dismiss();
                }
            });
        }
        if (showPosBtn && showNegBtn) {
            mSureButton.setVisibility(android.view.View.VISIBLE);
            mCancelButton.setVisibility(android.view.View.VISIBLE);
            mLineImg.setVisibility(android.view.View.VISIBLE);
        }
        if (showPosBtn && !showNegBtn) {
            mSureButton.setVisibility(android.view.View.VISIBLE);
        }
        if (!showPosBtn && showNegBtn) {
            mCancelButton.setVisibility(android.view.View.VISIBLE);
        }
    }

    public void show() {
        setLayout();
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * After builder(), this resizes the panel at once, using WRAP_CONTENT height instead of the
     * MATCH_PARENT height that builder() sets. Before builder(), only the stored fraction changes.
     */
    public ProtralDialog setDialogWidth(float width) {
        if (mBackgroundLayout != null) {
            mBackgroundLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (mDisplay.getWidth() * width), ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        this.dialogWidth = width;
        return this;
    }

    public TextView getTxt_title() {
        return mTitleTv;
    }

    public Button getBtn_neg() {
        return mCancelButton;
    }

    public LinearLayout getlLayout_alert_ll() {
        return mMainLayout;
    }

    /**
     * The link spans call this listener directly, so it has to be set before the text is tapped.
     */
    public void setClickLinster(ClickLinster mClickLinster) {
        this.mClickLinster = mClickLinster;
    }

    private class TextClick1 extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
            //可自定义点击后的操作
            mClickLinster.onClickUser();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.parseColor("#4e9ce6"));
        }
    }

    private class TextClick2 extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
            //可自定义点击后的操作
            mClickLinster.onClickPrivate();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.parseColor("#4e9ce6"));
        }
    }

    //=============================辅助======================================

    public int dp2px(float f) {
        // Adding 0.5 before truncating rounds to the nearest pixel; at density 2.75, 10 dp gives
        // 27.5 + 0.5 = 28 px.
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (f * scale + 0.5f);
    }

    public int px2dip(float px) {
        float density = mContext.getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 100 px at density 3 gives 33.3 + 0.5, which truncates to 33
        // dp.
        return (int) (px / density + 0.5F);
    }

    public int px2sp(float px) {
        // scaledDensity includes the user's font-size setting, so sp conversions differ from dp
        // ones when text is enlarged.
        float fontScale = mContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (px / fontScale + 0.5f);
    }

    public int sp2px(float sp) {
        float fontScale = mContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * fontScale + 0.5f);
    }
}
