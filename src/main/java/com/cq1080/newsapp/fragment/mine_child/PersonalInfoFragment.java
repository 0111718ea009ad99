/*
 * Profile page. It binds the user info held in the activity-scoped `MineVM`, hides the host's
 * bottom navigation, and sends each row tap to its own action. The avatar row opens the Matisse
 * image picker. Nickname, school and phone share one edit destination told apart by a "from"
 * value. Sex opens a bottom choice dialog and region navigates to city selection. The picker's
 * result returns through `onActivityResult` under `REQUEST_CODE_CHOOSE`.
 */
package com.cq1080.newsapp.fragment.mine_child;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.cq1080.newsapp.MainActivity;
import com.cq1080.newsapp.R;
import com.cq1080.newsapp.base.BaseFragment;
import com.cq1080.newsapp.databinding.FragmentPersonalBinding;
import com.cq1080.newsapp.view.dialog.BottomChooseDialog;
import com.cq1080.newsapp.vm.MineVM;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Arrays;

/**
 * 个人信息页（包括头像、昵称、学校、手机等）
 */
public class PersonalInfoFragment extends BaseFragment<FragmentPersonalBinding> {
    @Override
    protected int layout() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void main() {
        //传入Activity获取跟Activity相同的VM（涉及到Fragment之间共享VM）
        MineVM mineVM = new ViewModelProvider(mActivity).get(MineVM.class);
        binding.setUserinfo(mineVM.getUserInfo());

        tvBaseTitle.setText("个人信息");
        mViewLine.setVisibility(View.GONE);
        //底部导航栏
        ((MainActivity) mActivity).getNavView().setVisibility(View.GONE);

    }

    @Override
    protected void handleClick() {
        // `permission()` passes straight on to `choosePic`.
        binding.rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permission();
            }
        });

        // Nickname, school and phone open the same fragment, which reads "from" (1, 2 or 3) to
        // know which field it edits.
        binding.rlNickname.setOnClickListener(v -> {
            toChild(1);
        });

        binding.rlSchool.setOnClickListener(v -> {
            toChild(2);
        });
        binding.rlPhone.setOnClickListener(v->{
            toChild(3);
        });
        binding.rlSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSexDialog();
            }
        });
        binding.rlBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        binding.rlRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Region selection is a separate destination reached by its own navigation action.
                nav(R.id.action_personalInfoFragment_to_selectCityFragment);
            }
        });
    }

    /**
     * Passed to `forResult`, so the picker's result reaches `onActivityResult` with this request
     * code.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;

    /**
     * 选择图片
     */
    private void choosePic() {
        // Opens a picker for images only, up to 9 at a time, locked to portrait and loaded with
        // Glide. The camera is offered and original images are enabled up to a limit of 10. The
        // two listeners only write to the log.
        Matisse.from(mActivity)
                .choose(MimeType.ofImage(), false)
                .countable(true)//显示选择的图片的数量
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.cq1080.newsapp.fileprovider", "test"))
                .maxSelectable(9)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//全部竖屏
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())//图片加载引擎
                .setOnSelectedListener((uriList, pathList) -> {
                    Log.e("onSelected", "onSelected: pathList=" + pathList);
                })
                .showSingleMediaType(true)//同一时间只展示一种格式的文件类型
                .originalEnable(true)//启用原图
                .maxOriginalSize(10)//最大原图限制
                .autoHideToolbarOnSingleTap(true)//单击图片自动隐藏工具栏
                .setOnCheckedListener(isChecked -> {//是否选择
                    Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                })
                .forResult(REQUEST_CODE_CHOOSE);
    }

    private void permission() {
        choosePic();
    }

    /**
     * 去子界面（传递1-昵称，2-学校，3-手机号）
     */
    private void toChild(int from){
        // Packs the field code into "from" for the edit destination: 1 nickname, 2 school, 3
        // phone.
        Bundle bundle=new Bundle();
        bundle.putInt("from",from);
        nav(R.id.action_personalInfoFragment_to_nicknameSchoolPhoneFragment,bundle);
    }

    /**
     * 显示性别选择弹框
     */
    private void showSexDialog(){
        // The two options are listed in order, so the listener's position is 0 for the first and 1
        // for the second.
        new BottomChooseDialog(mActivity).builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle("性别")
                .setData(Arrays.asList("男", "女"))
                .setPositiveButton(new BottomChooseDialog.OnClickListener() {
                    @Override
                    public void onClick(int position, String value) {

                    }
                })
                .setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Defers only to the superclass, so the picked images are not read here.
        super.onActivityResult(requestCode, resultCode, data);

    }
}
