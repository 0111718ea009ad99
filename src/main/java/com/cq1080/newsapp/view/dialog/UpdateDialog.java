/*
 * Builds and shows a centered update prompt around R.layout.dialog_update through a chained API.
 * builder() must run first, because it inflates the layout, looks up the views and creates the
 * Dialog that every other method uses. setData fills the version label and up to four numbered
 * description rows from a Version. The two button setters close the dialog before passing the
 * click on to the caller's listener, and show and dismiss forward to the wrapped Dialog.
 */
package com.cq1080.newsapp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cq1080.newsapp.R;
import com.cq1080.newsapp.bean.Version;

public class UpdateDialog {

    //自定义主题及布局
    protected Dialog dialog;
    /**
     * These are the four description rows. A row past the count reported by Version.getSize keeps
     * whatever text the layout gives it.
     */
    private TextView mContent1;
    private TextView mContent2;
    private TextView mContent3;
    private TextView mContent4;
    private TextView mVersion;
    private TextView mUpdate;
    private ImageView mCancel;
    /**
     * The context is used only by builder, to inflate the layout and to create the Dialog.
     */
    private Context context;

    public UpdateDialog(Context context) {
        this.context=context;
    }

    /**
     * Because the layout is inflated with a null parent, layout_ attributes on its root view are
     * not applied.
     */
    public UpdateDialog builder(){
        //获取布局文件定义的View
        View layout= LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        mContent1 = layout.findViewById(R.id.tv_content1);
        mContent2 = layout.findViewById(R.id.tv_content2);
        mContent3 = layout.findViewById(R.id.tv_content3);
        mContent4 = layout.findViewById(R.id.tv_content4);
        mVersion = layout.findViewById(R.id.tv_version);
        mUpdate = layout.findViewById(R.id.tv_update);
        mCancel = layout.findViewById(R.id.iv_cancel);

        //定义Dialog布局和参数
        dialog= new Dialog(context, R.style.CentreDialogStyle);

        dialog.setContentView(layout);

        return this;
    }

    /**
     * 设置要更新的信息
     */
    public UpdateDialog setData(Version version){
        mVersion.setText(version.getVersion());

        // The branch follows getSize, not the length of the description list, and the list must
        // hold at least that many entries. For example, size 2 writes "1." plus entry 0 and "2."
        // plus entry 1. A size outside 1 to 4, such as 0 or 5, leaves every row untouched.
        int size = version.getSize();
        if(size==1){
            mContent1.setText("1."+ version.getDescription().get(0));
        }else if(size==2){
            mContent1.setText("1."+ version.getDescription().get(0));
            mContent2.setText("2."+ version.getDescription().get(1));
        }else if(size==3){
            mContent1.setText("1."+ version.getDescription().get(0));
            mContent2.setText("2."+ version.getDescription().get(1));
            mContent3.setText("3."+ version.getDescription().get(2));
        }else if(size==4){
            mContent1.setText("1."+ version.getDescription().get(0));
            mContent2.setText("2."+ version.getDescription().get(1));
            mContent3.setText("3."+ version.getDescription().get(2));
            mContent4.setText("4."+ version.getDescription().get(3));
        }
        return this;
    }
    /**
     * 确定按钮事件
     */
    public UpdateDialog setPositiveButton(final View.OnClickListener listener){
        // The dialog closes first, and then the caller's listener receives the same clicked View.
        mUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                listener.onClick(view);
            }
        });
        return this;
    }

    /**
     * 取消按钮事件
     */
    public UpdateDialog setNegativeButton(final View.OnClickListener listener){
        // This mirrors the positive button for the cancel icon: close first, then notify the
        // caller.
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                listener.onClick(view);
            }
        });

        return this;
    }

    /**
     * 显示对话框
     */
    public UpdateDialog show(){
        // builder() must have run, because the dialog field stays null until then.
        dialog.show();
        return this;
    }

    /**
     * 关闭对话框
     */
    public UpdateDialog dismiss(){
        dialog.dismiss();
        return this;
    }

}
