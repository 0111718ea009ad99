/*
 * Shows the profile tab and picks, from the stored isLogin flag, whether the login row or the user
 * card is visible. main and onResume both sync the status bar and the night switch from the stored
 * isNight flag. onResume then shows the user info cached in the activity-scoped MineVM or fetches
 * it; when logged out, it turns a stored "userinfo" JSON string into a server login. Handlers
 * guarded by checkLogin open the login dialog instead of navigating while isLogin is false. A
 * successful getUserInfo swaps the views to the user card and fills the MineVM cache.
 */
package com.cq1080.newsapp.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.cq1080.newsapp.MainActivity;
import com.cq1080.newsapp.R;
import com.cq1080.newsapp.activity.MyCollectActivity;
import com.cq1080.newsapp.activity.MyHistoryActivity;
import com.cq1080.newsapp.activity.NightModeActivity;
import com.cq1080.newsapp.activity.PersonalInfoActivity;
import com.cq1080.newsapp.activity.WebActivity;
import com.cq1080.newsapp.base.BaseFragment;
import com.cq1080.newsapp.bean.UserInfo;
import com.cq1080.newsapp.bean.WxUser;
import com.cq1080.newsapp.databinding.FragmentMineBinding;
import com.cq1080.newsapp.net.APIService;
import com.cq1080.newsapp.net.OnCallBack;
import com.cq1080.newsapp.utils.APIUtil;
import com.cq1080.newsapp.utils.SPUtil;
import com.cq1080.newsapp.utils.WeChatUtil;
import com.cq1080.newsapp.utils.statusbar.StatusBarUtils;
import com.cq1080.newsapp.view.dialog.WxLoginDialog;
import com.cq1080.newsapp.vm.MineVM;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment<FragmentMineBinding> {

    /**
     * Activity-scoped through ViewModelProvider(mActivity), so the UserInfo it holds outlives this
     * fragment's view and lets onResume bind it without a new request.
     */
    private MineVM mMineVM;

    @Override
    protected int layout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void main() {
        mMineVM = new ViewModelProvider(mActivity).get(MineVM.class);
        ((MainActivity) mActivity).getNavView().setVisibility(View.VISIBLE);

        initStatusBar();
        // Only visibility is chosen here; the card's content is bound later, in onResume or
        // getUserInfo.
        if (SPUtil.getBoolean("isLogin")) {
            binding.rlWxLogin.setVisibility(View.GONE);
            binding.clUser.setVisibility(View.VISIBLE);
        } else {
            binding.rlWxLogin.setVisibility(View.VISIBLE);
            binding.clUser.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean setUseBaseTitle() {
        return false;
    }

    @Override
    protected void handleClick() {
        binding.tvSetting.setOnClickListener(v -> nav(R.id.action_mineFragment_to_settingFragment));

        binding.tvFeedback.setOnClickListener(v -> {
            if (checkLogin()) {
                nav(R.id.action_mineFragment_to_feedbackFragment);
            }
        });

        binding.tvAboutUs.setOnClickListener(v -> {
            Bundle mBundle = new Bundle();
            mBundle.putInt("from", 1);
            nav(R.id.action_mineFragment_to_aboutUsFragment, mBundle);
        });

        binding.swNightMode.setOnClickListener(v -> {
            // The switch's selected state is the toggle itself: flip it, persist it with
            // setBooleanSystem, then start NightModeActivity with overridePendingTransition(0, 0)
            // so no transition animation plays. initStatusBar later sets the selection again from
            // the stored flag, which keeps the two in step.
            binding.swNightMode.setSelected(!binding.swNightMode.isSelected());
            if (binding.swNightMode.isSelected()) {
                SPUtil.setBooleanSystem("isNight", true);
            } else {
                SPUtil.setBooleanSystem("isNight", false);
            }
            mActivity.startActivity(new Intent(mActivity, NightModeActivity.class));
            mActivity.overridePendingTransition(0, 0);
        });

        // No checkLogin here, since this row is hidden once the user is logged in.
        binding.rlWxLogin.setOnClickListener(v -> showLoginDilog());

        binding.tvBrowsingHistory.setOnClickListener(v -> {
            if (checkLogin()) {
                startActivity(new Intent(mActivity, MyHistoryActivity.class));
            }
        });

        binding.tvMyCollect.setOnClickListener(v -> {
            if (checkLogin()) {
                // Collections and thumbs-up share MyCollectActivity; the type extra, 2 here and 3
                // below, is the only difference between the two launches.
                Intent intent = new Intent(mActivity, MyCollectActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

        binding.tvMyThumbUp.setOnClickListener(v -> {
            if (checkLogin()) {
                Intent intent = new Intent(mActivity, MyCollectActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });

        // No login check: the user card is only made visible when logged in, by main or by
        // getUserInfo's success.
        binding.clUser.setOnClickListener(v -> startActivity(new Intent(mActivity, PersonalInfoActivity.class)));

        binding.xieyi.setOnClickListener(v -> {
            // xieyi and yinsi both open WebActivity with a fixed page address and a title; the two
            // addresses differ only in the ids query value, 3 here and 2 below.
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", "https://portal.example/user/agreement.html?ids=3");
            intent.putExtra("title", "用户协议");
            startActivity(intent);
        });
        binding.yinsi.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", "https://portal.example/user/agreement.html?ids=2");
            intent.putExtra("title", "隐私政策");
            startActivity(intent);
        });
    }

    /**
     * 验证登录信息，未登录时弹出登录框
     */
    private boolean checkLogin() {
        // Returning false makes each of the four callers skip its navigation, so the dialog is the
        // only result of a tap while logged out.
        if (!SPUtil.getBoolean("isLogin")) {
            showLoginDilog();
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Applied on each resume, so the status bar colour and switch match the stored isNight
        // flag after returning from another screen.
        initStatusBar();

        if (SPUtil.getBoolean("isLogin")) {
            // isModify marks the profile as stale: a fresh request is made and the flag cleared,
            // while the block below still binds the older cached copy at once; the request's
            // success then rebinds with the new data.
            if (SPUtil.getBoolean("isModify")) {
                getUserInfo();
                SPUtil.setBoolean("isModify", false);
            }
            // When MineVM holds nothing yet, as after a login in this activity, the data comes
            // from a request instead.
            if (mMineVM.getUserInfo() != null) {
                binding.setUserInfo(mMineVM.getUserInfo());
            } else {
                getUserInfo();
            }
        } else {
            // Logged out: a stored "userinfo" string, if present and non-empty, is exchanged for a
            // session through otherLogin; with no stored string nothing happens.
            String userinfo = SPUtil.getString("userinfo");
            if (userinfo != null && userinfo.length() > 0) {
                try {
                    JSONObject jsonObject = new JSONObject(userinfo);
                    // getString and getInt throw JSONException when a key is missing or has the
                    // wrong type, so if any of the five is absent the login is skipped and control
                    // lands in the catch.
                    String nickname = jsonObject.getString("nickname");
                    int sex = jsonObject.getInt("sex");
                    String headimgurl = jsonObject.getString("headimgurl");
                    String openid = jsonObject.getString("openid");
                    String unionid = jsonObject.getString("unionid");

                    // Renames the stored fields to the request's keys: headimgurl becomes avatar,
                    // openid becomes uniqid and unionid becomes wx_unionid.
                    HashMap<Object, Object> map = new HashMap<>();
                    map.put("nickname", nickname);
                    map.put("sex", sex);
                    map.put("avatar", headimgurl);
                    map.put("uniqid", openid);
                    map.put("wx_unionid", unionid);

                    logE("参数" + map.toString());
                    APIService.call(APIService.api().otherLogin(APIUtil.requestMap(map)), new OnCallBack<WxUser>() {
                        @Override
                        public void onSuccess(WxUser wxUser) {
                            // The flag and token are stored, and the token handed to APIService,
                            // before getUserInfo is called, so the token is already set when that
                            // request is built.
                            SPUtil.setBoolean("isLogin", true);
                            SPUtil.setString("token", wxUser.getAuthorization());
                            APIService.setToken(wxUser.getAuthorization());
                            getUserInfo();
                        }

                        // On failure isLogin stays false, so the next onResume tries the same
                        // stored string again.
                        @Override
                        public void onError(String errorMsg) {
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Pairs the status bar colour with the switch: the dark colour and a selected switch when
     * isNight is stored true, the light colour and an unselected switch otherwise.
     */
    private void initStatusBar() {
        if (SPUtil.getBooleanSystem("isNight")) {
            StatusBarUtils.setStatusBarColor(mActivity, Color.parseColor("#222222"));
            binding.swNightMode.setSelected(true);
        } else {
            StatusBarUtils.setStatusBarColor(mActivity, Color.parseColor("#EEF0F1"));
            binding.swNightMode.setSelected(false);
        }
    }

    /**
     * Sends no parameters. Its success is what swaps the login row for the user card, binds the
     * data and caches it in MineVM; an error leaves the views and the cache as they were.
     */
    private void getUserInfo() {
        APIService.call(APIService.api().getUserInfo(APIUtil.requestMap(null)), new OnCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                binding.clUser.setVisibility(View.VISIBLE);
                binding.rlWxLogin.setVisibility(View.GONE);
                binding.setUserInfo(userInfo);
                mMineVM.setUserInfo(userInfo);
            }

            @Override
            public void onError(String errorMsg) {
            }
        });
    }

    /**
     * The dialog takes 60% of the width and can be dismissed with back or an outside tap; the
     * positive button calls WeChatUtil.regToWx before WeChatUtil.callWx, and the negative button
     * is added with no listener.
     */
    private void showLoginDilog() {
        new WxLoginDialog(mActivity).builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setDialogWidth(0.6f)
                .setPositiveButton(new WxLoginDialog.Linster() {

                    @Override
                    public void onClick() {
                        WeChatUtil.regToWx();
                        WeChatUtil.callWx();
                    }
                })
                .setNegativeButton()
                .show();
    }

}
