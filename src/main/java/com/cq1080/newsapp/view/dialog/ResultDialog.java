/*
 * Builds a bottom-anchored dialog that lists Type items in a four-column grid; the caller chains
 * builder(), setData() and show(). setData feeds the items to a data-bound adapter, and its bind
 * step hooks each cell to itemClick. itemClick updates the single-selection state and hands the
 * position to the registered OnCallBack. show() makes the window full width and transparent, and
 * the confirm icon only dismisses once setPositiveButton wires it.
 */
package com.cq1080.newsapp.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cq1080.newsapp.BR;
import com.cq1080.newsapp.R;
import com.cq1080.newsapp.adapter.BaseRvAdapter;
import com.cq1080.newsapp.adapter.BaseViewHolder;
import com.cq1080.newsapp.bean.Type;
import com.cq1080.newsapp.databinding.ItemRvTypeBinding;
import com.cq1080.newsapp.utils.DensityUtil;
import com.cq1080.newsapp.view.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * recyclerview的dialog弹窗
 * Bottom sheet that shows a grid of types. Tapping one marks it selected, closes the dialog
 * and reports its position.
 */
public class ResultDialog<T> {
    private final Context mContext;
    protected Dialog dialog;

    private String content = "";
    private TextView mTvCancel, mTvTitle;
    private ImageView mTvConfirm;
    private LinearLayout mBackgroundLayout;
    private int position = 0;
    private RecyclerView mRecyclerView;
    private Activity mActivity;
    private BaseRvAdapter<Type> unSelectAdapter, selectedAdapter;
    private List<Type> unSelectList = new ArrayList<>();
    /**
     * The adapter is given this list and its bind step also reads it by position, so both see the
     * same order.
     */
    private List<Type> selectedList = new ArrayList<>();
    private OnCallBack mOnCallBack;

    public ResultDialog(Context context) {
        this.mContext = context;
    }

    /**
     * Must run before any other method, since the others use the views and Dialog created here.
     */
    public ResultDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_result_layout, null);
        mBackgroundLayout = view.findViewById(R.id.ll_background);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvConfirm = view.findViewById(R.id.tv_confirm);
        mRecyclerView = view.findViewById(R.id.recyclerview);
        dialog = new Dialog(mContext, R.style.CentreDialogStyle);
        dialog.setContentView(view);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mBackgroundLayout.setLayoutParams(layoutParams);
        return this;
    }

    public ResultDialog setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public ResultDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ResultDialog setCancelOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Until this is called, this class sets no listener on the confirm icon; afterwards a tap just
     * dismisses.
     */
    public ResultDialog setPositiveButton() {
        mTvConfirm.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View v) {
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        // The window settings are applied before dialog.show(), so the dialog opens already full
        // width, bottom anchored, unpadded and with a transparent background.
        Window dialogWindow = dialog.getWindow();
        // 去除内部布局间距
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        // 设置窗口宽度为充满全屏
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 设置窗口高度为包裹内容
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置外层透明
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 将属性设置给窗口
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Each call appends to selectedList and also creates a new adapter and adds a further spacing
     * decoration, so a second call duplicates items.
     */
    public ResultDialog setData(List<Type> data) {
        initTab(data);
        return this;
    }

    private void initTab(List<Type> data) {
        for (Type type : data) {
            // Stores type.clone() results rather than the given objects, so selection flags set in
            // this dialog go onto what clone returns.
            selectedList.add((Type) type.clone());
        }
        selectedAdapter = new BaseRvAdapter<Type>(mContext, BR.type) {
            @Override
            protected void setPresentor(BaseViewHolder holder, int position) {
                ItemRvTypeBinding itemBinding = (ItemRvTypeBinding) holder.getBinding();
                // Bind reads selectedList directly, and the captured position is later passed to
                // the callback as the chosen index.
                Type type = selectedList.get(position);
                if (type.isSelected()) {
                    itemBinding.tvName.setSelected(true);
                } else {
                    itemBinding.tvName.setSelected(false);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemClick(type, position);
                    }
                });
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_rv_type;
            }
        };
        selectedAdapter.setDataList(selectedList);
        // Four columns, matching the column count given to the spacing decoration; the 10 dp gaps
        // are converted by DensityUtil.dp2px.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dp2px(10), false));
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(selectedAdapter);
    }

    private void itemClick(Type type, int position) {
        // Clearing every flag first keeps at most one item selected.
        for (Type type1 : selectedList) {
            type1.setSelected(false);
        }
        type.setSelected(true);
        selectedAdapter.notifyDataSetChanged();
        //进行同步数据
        for (Type type1 : selectedList) {
            if (type1.getId() == type.getId()) {
                type1.setSelected(type.isSelected());
            }
        }
        dialog.dismiss();
        // Dismissal comes first, then the callback gets the bind-time position. With no callback
        // set, a click only updates the selection.
        if (mOnCallBack != null) {
            mOnCallBack.back(position);
        }
    }

    /**
     * Removes every element equal to type, not just the first. It uses the iterator so the list
     * can shrink during the loop without ConcurrentModificationException, and it returns the same
     * list.
     */
    private List<Type> deleteItem(List<Type> list, Type type) {
        Iterator<Type> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().equals(type)) {
                iterator.remove();
            }
        }
        return list;
    }

    public interface OnCallBack {
        /**
         * The default no-op body lets an implementer register without overriding back.
         */
        default void back(int position) {
        }
    }

    public ResultDialog setOnCallBack(OnCallBack onCallBack) {
        this.mOnCallBack = onCallBack;
        return this;
    }
}
