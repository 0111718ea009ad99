/*
 * Builds a full-screen bottom dialog for managing news tabs in two four-column grids: chosen tabs,
 * which can be reordered by long-press drag, and tabs still available to add. Call builder()
 * first, since it inflates the views and creates the Dialog that every setter uses, then setData()
 * to fill both grids and wire the edit toggle, then show(). An edit flag decides what a tap on a
 * chosen tab does: remove it, or mark it current, close the dialog and report its position.
 * Changes to the chosen list are reported through OnCallBack.returnTabs.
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
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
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

public class BottomDialog<T> {
    private TextView     mTvTitle;
    private ImageView       mTvConfirm;
    private Activity         mActivity;
    private TextView      mTvCancel, tvEdit;
    private TextView    mTvNoData;
    private ImageView   ivDel;
    private RecyclerView   mRecyclerView, rvTab;
    private LinearLayout mBackgroundLayout;
    protected Dialog                  dialog;
    private       BaseRvAdapter<Type> unSelectAdapter;
    private       OnCallBack          mOnCallBack;
    private final Context             mContext;
    private         String            content   = "";
    private int           position = 0;
    /**
     * These lists back the two grids. Taps move Type objects between them, and the chosen grid's
     * callbacks report selectedList's contents.
     */
    private List<Type> unSelectList = new ArrayList<>();
    private List<Type> selectedList = new ArrayList<>();
    /**
     * This is the edit-mode flag, flipped by the edit label. itemClick reads it to choose between
     * delete and switch, and initItemView reads it to show the delete icon.
     */
    private boolean isCompile = false;
    public BottomDialog(Context context) {
        this.mContext = context;
    }


    /**
     * This must run before any other method, because it sets every view field and the dialog. It
     * returns this so setters can be chained.
     */
    public BottomDialog builder() {
        // 获取Dialog布局
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_layout, null);

        // 获取自定义Dialog布局中的控件
        mBackgroundLayout = (LinearLayout) dialogView.findViewById(R.id.ll_background);
        mTvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        mTvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
        mTvConfirm = (ImageView) dialogView.findViewById(R.id.tv_confirm);
        mRecyclerView = (RecyclerView) dialogView.findViewById(R.id.recyclerview);
        rvTab = (RecyclerView) dialogView.findViewById(R.id.rv_tab);
        mTvNoData = (TextView) dialogView.findViewById(R.id.tv_no_data);
        tvEdit = dialogView.findViewById(R.id.tv_edit);
        ivDel = dialogView.findViewById(R.id.iv_del);
        // 定义Dialog布局和参数
        dialog = new Dialog(mContext, R.style.CentreDialogStyle);
        dialog.setContentView(dialogView);
        FrameLayout.LayoutParams backgroundLP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // This pushes the content 50 dp down from the top. Because show() makes the window
        // full-screen and transparent, a see-through strip is left above the panel.
        backgroundLP.setMargins(0, DensityUtil.dp2px(50), 0, 0);
        mBackgroundLayout.setLayoutParams(backgroundLP);

        return this;
    }

    private void initEvent() {
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This flips the mode and rebinds the chosen grid, so each cell's delete icon
                // appears or disappears at once.
                isCompile = !isCompile;
                refreshRV();
            }
        });
    }

    private void refreshRV() {
        if (isCompile) {
            tvEdit.setText("保存");
        }else {
            tvEdit.setText("编辑");
        }
        // Rebinding is needed because initItemView reads isCompile only while binding, so existing
        // cells would otherwise keep the old icon state.
        selectedAdapter.notifyDataSetChanged();
    }

    public BottomDialog setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public BottomDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public BottomDialog setCancelOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * This only makes the confirm image dismiss the dialog. Without this call, tapping the image
     * does nothing.
     */
    public BottomDialog setPositiveButton() {
        // 点击确认关闭弹框
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        Window dialogWindow = dialog.getWindow();
        //去掉dialog默认的padding
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //设置dialog的宽高为屏幕的宽高
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Full width and height, together with Gravity.BOTTOM and a transparent background, let
        // the inflated layout decide where the visible panel sits.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        //设置显示位置
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置窗口属性
        dialogWindow.setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * The chosen grid is filled first because the available grid's click handler notifies
     * selectedAdapter. initEvent runs last, so the edit toggle never refreshes an unset adapter.
     */
    public BottomDialog setData(List<Type> selectTabs,List<Type> unSelectTabs){
        intSelectedTab(selectTabs);
        initUnselectTab(unSelectTabs);
        initEvent();
        return this;
    }


    private BaseRvAdapter<Type> selectedAdapter;

    private void intSelectedTab(List<Type> selectedTabs) {
        // selectTabs must be non-null, since it is iterated without a check. The list stores what
        // each tab's clone() returns, not the caller's element.
        for (Type selectedTab : selectedTabs) {
            selectedList.add((Type)selectedTab.clone());
        }
        (selectedAdapter = new BaseRvAdapter<Type>(mContext, BR.type) {
            @Override
            protected void setPresentor(BaseViewHolder holder, int position) {
                ItemRvTypeBinding binding = (ItemRvTypeBinding) holder.getBinding();
                Type type = selectedList.get(position);
                initItemView(binding,type);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the adapter position captured when this cell was bound.
                        // Every change calls notifyDataSetChanged, so cells are rebound and the
                        // captured value is refreshed.
                        itemClick(type,position);
                    }
                });
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_rv_type;
            }
        }).setDataList(selectedList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dp2px(10), false));
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // A long press starts a drag. The callback receives the adapter's data list below, and its
        // changeTab implementation forwards the current list through returnTabs.
        ItemTouchHelper.Callback callback = new ItemDragHelperCallback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(selectedAdapter);
        ((ItemDragHelperCallback) callback).setOnCallBack(new OnCallBack() {
            @Override
            public void changeTab() {
                if (mOnCallBack!=null) {
                    mOnCallBack.returnTabs(selectedAdapter.getDataList());
                }
            }
        },selectedAdapter.getDataList());
    }

    public interface OnFlagClickListener {
        void onFlagClick(RecyclerView.ViewHolder viewHolder);
    }

    public OnFlagClickListener listener;

    public void setListener(OnFlagClickListener listener){
        this.listener = listener;
    }

    /**
     * Edit-mode taps remove a tab only while more than two are chosen. For example, with three
     * chosen tabs, a tap moves the tapped one to the available list and two remain. With exactly
     * two, only a toast appears, and with fewer, nothing happens.
     */
    private void itemClick(Type type,int position){
        if (isCompile) {//编辑
            if (selectedList.size()>2) {
                // deleteItem removes every element equal to type. The tapped object is then
                // appended to the available list, and the no-data hint is updated.
                deleteItem(selectedList,type);//删除一个item
                unSelectList.add(type);
                unSelectAdapter.notifyDataSetChanged();//item添加到待添加列表
                initNoDataView();
                selectedAdapter.notifyDataSetChanged();
                if (mOnCallBack!=null) {
                    mOnCallBack.returnTabs(selectedAdapter.getDataList());
                }
            }else if (selectedList.size()==2){
                Toast.makeText(mContext, "至少保留两个标签", Toast.LENGTH_SHORT).show();
            }
        }else {//切换
            // In switch mode, the selected flag is cleared on all chosen tabs and set on the
            // tapped one, so a single tab is highlighted. The dialog is then closed before back()
            // receives the position.
            for (Type item : selectedList) {
                item.setSelected(false);
            }
            type.setSelected(true);
            selectedAdapter.notifyDataSetChanged();
            for (Type selectedTab : selectedList) {
                if (selectedTab.getId() == type.getId()) {
                    selectedTab.setSelected(type.isSelected());
                }
            }
            dialog.dismiss();
            if (mOnCallBack!=null) {
                mOnCallBack.back(position);
            }
        }
    }

    private void refreshUnSelectView() {
        unSelectAdapter.notifyDataSetChanged();
        if (unSelectAdapter.getDataList().size()==0) {
            mTvNoData.setVisibility(View.VISIBLE);
        }else {
            mTvNoData.setVisibility(View.GONE);
        }
    }

    /**
     * The iterator's remove lets elements be dropped during the loop without a
     * ConcurrentModificationException. Matching uses equals, so every equal element is removed.
     */
    private List<Type> deleteItem(List<Type> list, Type item) {
        Iterator<Type> it = list.iterator();
        while(it.hasNext()) {
            Type curr = it.next();
            if(curr.equals(item)) {
                it.remove();
            }
        }
        return list;
    }

    /**
     * This binds one chosen-tab cell. The delete icon is visible only in edit mode, and the name
     * view's selected state mirrors the tab's flag.
     */
    private void initItemView(ItemRvTypeBinding binding,Type type){
        if (isCompile) {
            binding.ivDel.setVisibility(View.VISIBLE);
        }else {
            binding.ivDel.setVisibility(View.GONE);
        }
        if (type.isSelected()) {
            binding.tvName.setSelected(true);
        }else {
            binding.tvName.setSelected(false);
        }
    }

    /**
     * This shows the no-data text when nothing is left to add and hides it otherwise. It is called
     * after each move so the hint tracks the list.
     */
    private void initNoDataView(){
        if (unSelectList.size()==0) {
            mTvNoData.setVisibility(View.VISIBLE);
        }else {
            mTvNoData.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化待选标签
     * @param unSelectTabs
     */
    private void initUnselectTab(List<Type> unSelectTabs) {
        // A null or empty argument leaves the available grid empty and shows the no-data text.
        if (unSelectTabs!=null&&unSelectTabs.size()>0) {
            for (Type unSelectTab : unSelectTabs) {
                unSelectList.add((Type)unSelectTab.clone());
            }
        }
        initNoDataView();
        (unSelectAdapter = new BaseRvAdapter<Type>(mContext, BR.type) {
            @Override
            protected void setPresentor(BaseViewHolder holder, int position) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps here work in both modes. For example, with available tabs A and B,
                        // tapping B leaves only A available and adds B as the last chosen tab.
                        Type tab = unSelectList.get(position);
                        unSelectList.remove(tab);//删除点击的待添加标签
                        selectedList.add(tab);//已选标签中添加点击的item
                        // Both grids are notified because the tab left one list and joined the
                        // other.
                        notifyDataSetChanged();
                        selectedAdapter.notifyDataSetChanged();
                        initNoDataView();
                        if (mOnCallBack!=null) {
                            mOnCallBack.returnTabs(selectedAdapter.getDataList());
                        }
                    }
                });
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_rv_type;
            }
        }).setDataList(unSelectList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        rvTab.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dp2px(10), false));
        rvTab.setLayoutManager(gridLayoutManager);
        rvTab.setAdapter(unSelectAdapter);
    }


    public BottomDialog setOnCallBack(OnCallBack onCallBack) {
        mOnCallBack = onCallBack;
        return this;
    }

    /**
     * Every method has an empty default, so a listener overrides only what it needs. changeTab is
     * implemented inside this class to relay drag changes.
     */
    public interface OnCallBack{
        /**
         * 编辑状态
         */
        default void compile(){}
        /**
         * 返回点击的选中item
         * @param position 点击的标签位置
         */
        default void back(int position){};
        /**
         * 标签变动
         */
        default void changeTab(){}

        /**
         * This receives the chosen tab list after each add, edit-mode removal or drag change.
         */
        default void returnTabs(List<Type> tabs){}
    }
}
