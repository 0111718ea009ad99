/*
 * Edits one profile field chosen by the from extra: 1 is the nickname (the default), 2 the school
 * and 3 the phone. initView prefills the input from the params extra and sets the title, hint and
 * input type for that field. The save button validates the input and sends that single field to
 * userModifyInfo. On success it sets the isModify flag and returns the trimmed text and the from
 * value as the activity result.
 */
package com.cq1080.newsapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;

import com.cq1080.newsapp.R;
import com.cq1080.newsapp.base.BaseActivity;
import com.cq1080.newsapp.databinding.ActivityNicknameSchoolPhoneBinding;
import com.cq1080.newsapp.net.APIService;
import com.cq1080.newsapp.net.OnCallBack;
import com.cq1080.newsapp.utils.APIUtil;
import com.cq1080.newsapp.utils.SPUtil;
import com.cq1080.newsapp.utils.statusbar.StatusBarUtils;

import java.util.HashMap;

public class NicknameSchoolPhoneActivity extends BaseActivity<ActivityNicknameSchoolPhoneBinding> {

    /**
     * Current value of the field, used only to prefill the input; null or empty leaves the input
     * blank.
     */
    private String params;
    private int from;

    @Override
    protected void main() {
        Intent intent = getIntent();
        // Defaults to 1, so a missing extra edits the nickname.
        from = intent.getIntExtra("from", 1);
        params = intent.getStringExtra("params");

        initView();
    }

    @Override
    protected void handleClick() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.etInput.setText("");
            }
        });

        binding.tvFunc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Length checks use the trimmed text: 4 to 12 characters for nicknames and 4 to 30
                // for schools, both inclusive. The phone has no length check.
                String str = binding.etInput.getText().toString().trim();
                //检查输入
                if (from == 1) {//检查昵称
                    if (!checkStr(str, 4, 12)) return;
                } else if (from == 2) {//检查学校
                    if (!checkStr(str, 4, 30)) return;
                }

                //保存
                if (str.length() > 0) {

                    HashMap<Object, Object> map = new HashMap<>();
                    // Re-reads the field rather than reusing str; both are trimmed the same way,
                    // so the values match.
                    String input = binding.etInput.getText().toString().trim();

                    //判断修改的是昵称、学校还是手机
                    if (from == 1)
                        map.put("nickname", input);
                    if (from == 2)
                        map.put("school", input);
                    if (from == 3) {
                        map.put("phone", input);
                    }

                    APIService.call(APIService.api().userModifyInfo(APIUtil.requestMap(map)), new OnCallBack<Object>() {
                        @Override
                        public void onSuccess(Object o) {
                            //设置返回值
                            SPUtil.setBoolean("isModify", true);
                            toast("保存成功");
                            // The launching intent is reused as the result, so its original
                            // extras, including params, travel back alongside content and from.
                            Intent intent = getIntent();
                            intent.putExtra("content", binding.etInput.getText().toString().trim());
                            intent.putExtra("from", from);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onError(String msg) {
                        }
                    });
                } else {
                    // For from 1 and 2, an empty entry already fails checkStr (length 0 is below
                    // 4), so this toast is reached only for other values such as the phone.
                    toast("请输入内容");
                }
            }
        });

    }

    private void initView() {
        //赋值
        if (params != null && params.length() > 0) {
            binding.etInput.setText(params);
        }

        if (SPUtil.getBooleanSystem("isNight")) { //夜间模式
            //设置状态栏颜色
            StatusBarUtils.setStatusBarColor(NicknameSchoolPhoneActivity.this, Color.parseColor("#222222"));
        } else {
            StatusBarUtils.setStatusBarColor(NicknameSchoolPhoneActivity.this, Color.parseColor("#FFFFFF"));
        }

        String title = null;
        String attention = null;

        //文字显示
        switch (from) {
            case 1:
                //昵称
                title = "我的昵称";
                //属性
                attention = "4-12个字符，可由中英文、数字、符号组成~";
                break;
            case 2:
                //学校
                title = "我的学校";
                //属性
                attention = "4-30个字符，可由中英文、数字、符号组成~";
                break;
            case 3:
                //手机
                title = "我的手机";
                // Numeric input only for the phone; the other cases keep the layout's input type.
                binding.etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                attention = "仅允许输入数字";
                break;
        }
        // A from value outside 1 to 3 leaves title and attention null.
        binding.tvTitle.setText(title);
        binding.tvAttention.setText(attention);

    }

    /**
     * Both bounds are inclusive and use String.length, so each Chinese character counts as one.
     * For example, "abc" has length 3, fails a 4 to 12 check and shows the error toast.
     */
    private boolean checkStr(String str, int start, int end) {
        if (str.length() >= start && str.length() <= end) {
            return true;
        } else {
            toast("错误！请检查输入内容");
            return false;
        }
    }

    @Override
    protected int layout() {
        return R.layout.activity_nickname_school_phone;
    }
}
