/*
 * Shows a modal dialog with the dialog_login layout in the centred dialog style. builder() creates
 * the Dialog and must be called before show() or dismiss(), which both use it and return this for
 * chaining.
 */
package com.cq1080.newsapp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.cq1080.newsapp.R;

public class LoginProgressDialog {

    protected Dialog dialog;
    private Context context;

    public LoginProgressDialog(Context context) {
        this.context = context;
    }

    public LoginProgressDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_login, null);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.CentreDialogStyle);
        dialog.setContentView(view);
        return this;
    }

    public LoginProgressDialog show() {
        dialog.show();
        return this;
    }

    public LoginProgressDialog dismiss() {
        dialog.dismiss();
        return this;
    }
}
