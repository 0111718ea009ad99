/*
 * Shows and edits the user's profile. On start it fetches the user info from the server and binds
 * it to the layout, and each profile row opens an editor. Nickname, school and phone go to
 * NicknameSchoolPhoneActivity and region goes to SelectCityActivity; both return their new value
 * through onActivityResult, which writes it into the matching label. Sex and birthday are picked
 * in bottom dialogs and the avatar in the Matisse gallery, and these are sent with userModifyInfo;
 * a successful save sets the shared "isModify" flag. The avatar is compressed into a cache file
 * and uploaded, and the path the server returns is then saved as the avatar.
 */
package com.cq1080.newsapp.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cq1080.newsapp.R;
import com.cq1080.newsapp.base.BaseActivity;
import com.cq1080.newsapp.bean.UserInfo;
import com.cq1080.newsapp.common.Constants;
import com.cq1080.newsapp.databinding.ActivityPersonalInfoBinding;
import com.cq1080.newsapp.net.APIService;
import com.cq1080.newsapp.net.OnCallBack;
import com.cq1080.newsapp.utils.APIUtil;
import com.cq1080.newsapp.utils.PermissionUtil;
import com.cq1080.newsapp.utils.PicUtil;
import com.cq1080.newsapp.utils.SPUtil;
import com.cq1080.newsapp.utils.StringUtil;
import com.cq1080.newsapp.utils.statusbar.StatusBarUtils;
import com.cq1080.newsapp.view.dialog.BottomChooseDialog;
import com.cq1080.newsapp.view.dialog.BottomDateChooseDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PersonalInfoActivity extends BaseActivity<ActivityPersonalInfoBinding> {

    /**
     * Choices offered by the sex dialog. The picked index reads back from this same array, so the
     * saved text is always one of these two entries.
     */
    private static String[] sex = {"男", "女"};
    /**
     * The birthday label split on '-'; only a three-part result is used to preselect the dialog
     * wheels. If the label is empty, the value from an earlier opening (or null) stays.
     */
    private ArrayList<String> mBirthdayList;//出生年月

    /**
     * Unsuffixed wheel values, rebuilt each time the birthday dialog opens. The saved birthday
     * string is read from these lists, not from the suffixed display lists.
     */
    private List<String> mListYear; //年
    private List<String> mListMonth; //月
    private List<String> mListDay; //日


    /**
     * Wheel positions preselected in the birthday dialog. They keep their last value (0 at first)
     * when the label does not split into three parts.
     */
    private int mYearIndex;
    private int mMonthIndex;
    private int mDayIndex;

    /**
     * Request codes that onActivityResult uses to tell the avatar picker, the
     * nickname/school/phone editor and the city picker apart.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    private static final int REQUEST_CODE_FROM = 1;
    private static final int REQUEST_CODE_CITY = 2;

    @Override
    protected int layout() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void main() {
        initView();
    }

    private void initView() {
        // The status bar colour follows the stored night-mode flag: dark grey at night, white
        // otherwise.
        if (SPUtil.getBooleanSystem("isNight")) {
            StatusBarUtils.setStatusBarColor(PersonalInfoActivity.this, Color.parseColor("#222222"));
        } else {
            StatusBarUtils.setStatusBarColor(PersonalInfoActivity.this, Color.parseColor("#FFFFFF"));
        }

        // A null map is passed, so only what APIUtil.requestMap adds by itself is sent; on error
        // the binding stays empty and the error is shown.
        APIService.call(APIService.api().getUserInfo(APIUtil.requestMap(null)), new OnCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                binding.setUserinfo(userInfo);
            }

            @Override
            public void onError(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Wires each profile row to its editor. The number passed to toChild picks the field it edits
     * and comes back as the "from" extra.
     */
    @Override
    protected void handleClick() {
        binding.ivBack.setOnClickListener(view -> finish());
        binding.rlHead.setOnClickListener(view -> {
            choosePic();
        });
        binding.rlNickname.setOnClickListener(view -> {
            toChild(1);
        });
        binding.rlSchool.setOnClickListener(view -> {
            toChild(2);
        });
        binding.rlPhone.setOnClickListener(view -> {
            toChild(3);
        });
        binding.rlSex.setOnClickListener(view -> {
            showSexDialog();
        });
        binding.rlBirthday.setOnClickListener(view -> {
            showBirthdayDialog();
        });
        binding.rlRegion.setOnClickListener(view -> {
            startActivityForResult(new Intent(this, SelectCityActivity.class), REQUEST_CODE_CITY);
        });
    }

    /**
     * 昵称 1 学校 2 手机号 3
     *
     * @param clickId
     */
    private void toChild(int clickId) {
        // Any id other than 1 or 2 is treated as phone. The current label text goes as "params" so
        // the editor opens with it. The id goes as "from" so the result can be routed back to the
        // same label.
        String params = "";
        if (clickId == 1) {
            params = binding.tvNickname.getText().toString();
        } else if (clickId == 2) {
            params = binding.tvSchool.getText().toString();
        } else {
            params = binding.tvPhone.getText().toString();
        }

        Intent intent = new Intent(this, NicknameSchoolPhoneActivity.class);
        if (null != params)
            intent.putExtra("params", params);
        intent.putExtra("from", clickId);
        startActivityForResult(intent, REQUEST_CODE_FROM);
    }

    /**
     * Picks a sex from a bottom list; Cancel does nothing.
     */
    private void showSexDialog() {
        BottomChooseDialog dialog = new BottomChooseDialog(this);
        dialog.builder().setCancelable(true).setCancelOutside(true).setTitle("性别").setData(Arrays.asList(sex)).setPositiveButton(new BottomChooseDialog.OnClickListener() {
            @Override
            public void onClick(int index, String str) {
                // The label is updated once the server has saved the choice.
                modifyUserInfo("sex", sex[index]);
            }
        }).setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * Builds wheels for years 1900–2100, months 1–12 and days 1–31, preselects the current
     * birthday when the label parses, and on confirm saves the date directly with userModifyInfo.
     * The day range does not depend on the month, so every month offers 31 days.
     */
    private void showBirthdayDialog() {
        String birthdayStr = binding.tvBirthday.getText().toString();
        if (null != birthdayStr && birthdayStr.length() > 0) {
            mBirthdayList = StringUtil.splitStr(birthdayStr, "-");
        }

        mListYear = initBirthdayData(1900, 2100);
        mListMonth = initBirthdayData(1, 12);
        // Day runs from 1 to 31, so index i shows day i + 1.
        mListDay = initBirthdayData(1, 31);

        List<String> listYear = handleData(mListYear, "年");
        List<String> listMonth = handleData(mListMonth, "月");
        List<String> listDay = handleData(mListDay, "日");


        // Each part is matched as text against the lists. For example, "2001-12-25" gives indices
        // 101, 11 and 24; a part that is not found maps to index 0.
        if (null != mBirthdayList && mBirthdayList.size() == 3) {
            mYearIndex = initCrucentTime(mBirthdayList.get(0), mListYear);
            mMonthIndex = initCrucentTime(mBirthdayList.get(1), mListMonth);
            mDayIndex = initCrucentTime(mBirthdayList.get(2), mListDay);

        }


        BottomDateChooseDialog dialog = new BottomDateChooseDialog(this);
        dialog.builder().setCancelable(true).setCancelOutside(true).setCrucent(mYearIndex, mMonthIndex, mDayIndex)
                .setTitle("出生年月").setData(listYear, listMonth, listDay)
                .setPositiveButton(new BottomDateChooseDialog.OnClickListener() {
                    @Override
                    public void onClick(int yearIndex, int monthIndex, int dayIndex, String year, String month, String day) {

                        // Built from the unsuffixed lists, so the saved value has no suffix; year
                        // index 90, month index 4, day index 2 gives "1990-5-3", with no zero
                        // padding.
                        String birThday = mListYear.get(yearIndex) + "-" + mListMonth.get(monthIndex) + "-" + mListDay.get(dayIndex);
                        Map<Object, Object> params = new HashMap<>();
                        params.put("birthday", birThday);

                        // On success the label takes the new value and the modified flag is set.
                        // On error nothing is shown and the label is left unchanged.
                        APIService.call(APIService.api().userModifyInfo(APIUtil.requestMap(params)), new OnCallBack<Object>() {
                            @Override
                            public void onSuccess(Object userInfo) {
                                SPUtil.setBoolean("isModify", true);
                                binding.tvBirthday.setText(birThday);

                            }

                            @Override
                            public void onError(String msg) {
                            }
                        });


                    }
                }).setNegativeButton(view -> {
        }).show();


    }

    /**
     * 初始化当前时间
     *
     * @param str
     * @param mListYear
     * @return
     */
    private int initCrucentTime(String str, List<String> mListYear) {
        // Linear search by exact string equality. Returns the first matching index, or 0 when none
        // matches, which selects the first entry.
        for (int i = 0; i < mListYear.size(); i++) {
            if (mListYear.get(i).equals(str)) return i;
        }
        return 0;
    }

    /**
     * 生成时间数据
     *
     * @param start
     * @param end
     * @return
     */
    private List<String> initBirthdayData(int start, int end) {
        // Inclusive range as decimal strings with no padding; for example, (1, 12) gives twelve
        // entries, "1" to "12". A start greater than end gives an empty list.
        List<String> mList = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            mList.add(String.valueOf(i));
        }
        return mList;
    }


    /**
     * 处理数据源,年月日添加后缀
     *
     * @param timeList
     * @param appendChar
     * @return
     */
    private List<String> handleData(List<String> timeList, String appendChar) {
        // Returns a new list with the suffix appended to each entry; for example, "5" with "月"
        // becomes "5月". The input list is left as is, so index i in both lists refers to the same
        // value.
        List<String> mList = new ArrayList<>();
        for (String time : timeList) {
            mList.add(time + appendChar);
        }
        return mList;
    }


    private void choosePic() {


        // The picker opens only when PermissionUtil.checkPermission returns true; otherwise the
        // tap does nothing here.
        boolean per = PermissionUtil.checkPermission(this);
        if (per) {
            // A single-image picker with camera capture saved through the app's file provider. Its
            // result comes back to onActivityResult under REQUEST_CODE_CHOOSE.
            Matisse.from(this).choose(MimeType.ofImage(), false)
                    .countable(true).capture(true).captureStrategy(new CaptureStrategy(true, "com.cq1080.newsapp.fileprovider", "pictures")).maxSelectable(1)
                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size)).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).thumbnailScale(0.85f).imageEngine(new GlideEngine())
                    .setOnSelectedListener((uriList, pathList) -> {
                    }).showSingleMediaType(true).originalEnable(true).maxOriginalSize(10).autoHideToolbarOnSingleTap(true).setOnCheckedListener(isChecked -> {
            }).forResult(REQUEST_CODE_CHOOSE);


        }


    }

    /**
     * Routes results by request code. Each branch runs only on RESULT_OK, so a cancelled picker or
     * editor leaves the screen unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> pathList = null;
        List<String> paths = null;
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            pathList = Matisse.obtainPathResult(data);
            loge("头像1" + pathList.toString());
            // Each picked image is first re-encoded to a new cache file, and those files, not the
            // originals, are uploaded. paths has one entry per pathList entry, in the same order.
            paths = compressAndSubmit(pathList);
            Map<String, RequestBody> param = new HashMap<>();
            for (int i = 0; i < pathList.size(); i++) {
                String path = paths.get(i);
                File file = new File(path);
                // The map key embeds the index and the file name; for example, index 0 and
                // "123now.png" give 0file";filename="123now.png.
                param.put(i + "file\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
            }
            loge("头像2" + paths.toString());

            APIService.call(APIService.api().uploadImgs(param), new OnCallBack<List<String>>() {
                @Override
                public void onSuccess(List<String> strings) {
                    loge("头像3" + strings.toString());

                    // The first returned path is saved as the avatar and is also shown by
                    // prefixing the server host for Glide. The save and the image load run
                    // independently of each other.
                    modifyUserInfo("avatar", strings.get(0));

                    Glide.with(PersonalInfoActivity.this).load("https://portal.example" + strings.get(0)).into(binding.ivHead);
                }

                @Override
                public void onError(String msg) {
                    toast(msg);
                }
            });
        }


        //修改标识 昵称 1 学校 2 手机号 3
        if (requestCode == REQUEST_CODE_FROM && resultCode == RESULT_OK) {
            // Defaults to 1 (nickname) when the extra is absent; an id outside 1–3 leaves every
            // label unchanged.
            int from = data.getIntExtra("from", 1);
            String content = data.getStringExtra("content");

            TextView tv = null;
            switch (from) {
                case 1:
                    tv = binding.tvNickname;
                    break;
                case 2:
                    tv = binding.tvSchool;
                    break;
                case 3:
                    tv = binding.tvPhone;
                    break;
            }
            if (null != tv) tv.setText(content);
        }

        if (requestCode == REQUEST_CODE_CITY && resultCode == RESULT_OK) {
            // Only the label is set here; SelectCityActivity has already saved the region to the
            // server before returning.
            String city = data.getStringExtra("city");
            binding.tvCity.setText(city);
        }

    }

    /**
     * Decodes each path to a bitmap, has PicUtil.compressImage write it under a
     * millisecond-timestamp name in the photo cache directory with 512 as its size argument, then
     * frees the bitmap. Returns the new file names in input order.
     */
    private List<String> compressAndSubmit(List<String> pathList) {
        List<String> list = new ArrayList<>();
        for (String s : pathList) {
            String fileName = Constants.CACHE_PHOTO_PATH + System.currentTimeMillis() + "now.png";
            Bitmap bitmap = BitmapFactory.decodeFile(s);
            PicUtil.compressImage(bitmap, fileName, 512);
            if (null != bitmap && !bitmap.isRecycled()) {
                // 回收
                bitmap.recycle();
                System.gc();
            }
            list.add(fileName);
        }

        return list;
    }

    /**
     * 头像 性别 出生年月
     */
    private void modifyUserInfo(String field, String params) {

        // Only "avatar", "sex" and "birthday" are copied into the request. On success only the sex
        // label is refreshed here; the avatar view is updated by the upload callback.
        Map<Object, Object> paramss = new HashMap<>();
        if (field.equals("avatar")) {
            paramss.put("avatar", params);
        }


        if (field.equals("sex")) {
            paramss.put("sex", params);
        }

        if (field.equals("birthday")) {
            paramss.put("birthday", params);
        }


        APIService.call(APIService.api().userModifyInfo(APIUtil.requestMap(paramss)), new OnCallBack<Object>() {
            @Override
            public void onSuccess(Object userInfo) {
                SPUtil.setBoolean("isModify", true);
                if (field.equals("sex")) {
                    binding.tvSex.setText(params);
                }
            }

            @Override
            public void onError(String msg) {
                toast(msg);
            }
        });
    }
}
