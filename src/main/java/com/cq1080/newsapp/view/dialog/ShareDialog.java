/*
 * A bottom-anchored share sheet. onCreate inflates R.layout.dialog_share_layout, stretches the
 * window to full width with wrap-content height and a transparent background, then wires the two
 * text views. Each tap closes the sheet first and then calls the Linster given to setLinster, so
 * that listener must be set before the user can tap.
 */
package com.cq1080.newsapp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cq1080.newsapp.R;

public class ShareDialog extends Dialog {


    /**
     * Receiver of the two tap callbacks. It is read only inside the click handlers, so it can be
     * set or replaced at any time before a tap.
     */
    private Linster linster;

    public void setLinster(Linster linster) {
        this.linster = linster;
    }

    /**
     * Callbacks for the two share choices: tv_wx leads to clickWxCilcle and tv_qq leads to
     * clickWxFrineds.
     */
    public interface Linster{
        void clickWxCilcle();

        void clickWxFrineds();
    }

    public ShareDialog( Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_layout);


        // Zeroing the decor padding together with a MATCH_PARENT width lets the sheet span the
        // whole screen width instead of keeping the window's default inset.
        Window dialogWindow = getWindow();
        // 放宽内容范围
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // A transparent window background lets only the layout's own background show around the
        // sheet.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置窗口显示在底部，且宽度填充
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置窗口属性
        dialogWindow.setAttributes(lp);
        //设置为false,按下返回键不能退出,true表示可以通过返回键取消,默认为true
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        initView();
    }

    private void initView( ) {
        TextView wx=findViewById(R.id.tv_wx);
        TextView qq = findViewById(R.id.tv_qq);
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss runs before the callback, so the sheet is already closed when the
                // listener starts its share action.
                dismiss();
                linster.clickWxCilcle();
            }
        });
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                linster.clickWxFrineds();
            }
        });
    }



}
