/*
 * Settings screen. `main` fills in the cache size, the push switch and the login-dependent label
 * and close-account button. On each resume while logged out, `onResume` sends any saved WeChat
 * user JSON to `otherLogin`. On success it stores the token, switches the controls to their
 * logged-in form and loads user info into the shared `MineVM`. `handleClick` wires version info,
 * privacy policy, permission settings, the push switch, cache clearing and account closing.
 * Logging out and closing the account both end the same way: token and stored values cleared,
 * every tracked activity finished, and a fresh `MainActivity` started.
 */
package com.cq1080.newsapp.fragment.mine_child;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.cq1080.newsapp.MainActivity;
import com.cq1080.newsapp.R;
import com.cq1080.newsapp.base.BaseFragment;
import com.cq1080.newsapp.bean.UserInfo;
import com.cq1080.newsapp.bean.WxUser;
import com.cq1080.newsapp.common.ActivityCollector;
import com.cq1080.newsapp.databinding.FragmentSettingBinding;
import com.cq1080.newsapp.net.APIService;
import com.cq1080.newsapp.net.OnCallBack;
import com.cq1080.newsapp.utils.APIUtil;
import com.cq1080.newsapp.utils.ComUtil;
import com.cq1080.newsapp.utils.DataCleanManagerUtils;
import com.cq1080.newsapp.utils.SPUtil;
import com.cq1080.newsapp.utils.WeChatUtil;
import com.cq1080.newsapp.view.dialog.Centre1Dialog;
import com.cq1080.newsapp.view.dialog.CentreDialog;
import com.cq1080.newsapp.vm.MineVM;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置中心
 */
public class SettingFragment extends BaseFragment<FragmentSettingBinding> {

    @Override
    protected int layout() {
        return R.layout.fragment_setting;
    }

    /**
     * Activity-scoped, so user info written here after auto-login is what `PersonalInfoFragment`
     * binds.
     */
    private MineVM mMineVM;

    @Override
    protected void main() {
        mMineVM = new ViewModelProvider(mActivity).get(MineVM.class);

        mViewLine.setVisibility(View.GONE);
        tvBaseTitle.setText("设置中心");
        //底部导航栏
        ((MainActivity) mActivity).getNavView().setVisibility(View.GONE);


        // The size text is read once when the view is built and again after a clear.
        binding.tvCache.setText(DataCleanManagerUtils.getTotalCacheSize(mActivity));

        // The push flag lives in the system preferences, the same store the switch click writes
        // to.
        if (SPUtil.getBooleanSystem("isPush")){//开启接收推送
            binding.swMsg.setSelected(true);
        }else{
            binding.swMsg.setSelected(false);
        }

        // The login label, its click action and the close-account button are chosen here, and
        // switched to the logged-in ones by a successful auto-login in onResume.
        if (SPUtil.getBoolean("isLogin")){//已登录
            binding.tvExit.setText("退出登录");
            binding.tvExit.setOnClickListener(v -> {
                //退出登录
                showExitDialog();
            });
            binding.btnCloseAccount.setVisibility(View.VISIBLE);
        }else{//未登录
            binding.tvExit.setText("立即登录");
            binding.tvExit.setOnClickListener(v -> {
                //登录
                WeChatUtil.regToWx();
                WeChatUtil.callWx();
            });
            binding.btnCloseAccount.setVisibility(View.GONE);
        }

        binding.btnCloseAccount.setOnClickListener(v->{
        });

    }

    /**
     * 未登录时用保存的微信用户信息进行三方登录
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume while `isLogin` is false, so a saved WeChat profile turns into a
        // login attempt each time the screen comes back.
        if (!SPUtil.getBoolean("isLogin")){
            String userinfoStr = SPUtil.getString("userinfo");
            if (userinfoStr!=null && userinfoStr.length()>0){
                try {
                    // All five keys must be present; `getString` or `getInt` throws
                    // `JSONException` on a missing key, and the catch then skips the request.
                    JSONObject jsonObj = new JSONObject(userinfoStr);
                    String nickname = jsonObj.getString("nickname");
                    int sex = jsonObj.getInt("sex");
                    String headimgurl = jsonObj.getString("headimgurl");
                    String openid = jsonObj.getString("openid");
                    String unionid = jsonObj.getString("unionid");

                    // Renames the WeChat fields for the server: headimgurl goes as avatar, openid
                    // as uniqid and unionid as wx_unionid.
                    Map<Object, Object> map = new HashMap<>();
                    map.put("nickname",nickname);
                    map.put("sex",sex);
                    map.put("avatar",headimgurl);
                    map.put("uniqid",openid);
                    map.put("wx_unionid",unionid);
                    APIService.call(APIService.api().otherLogin(APIUtil.requestMap(map)), new OnCallBack<WxUser>() {
                        @Override
                        public void onSuccess(WxUser wxUser) {
                            // The login flag and token are saved, and the token is set on
                            // `APIService`, before `getUserInfo` is called, so that request is
                            // made after the token is in place.
                            SPUtil.setBoolean("isLogin",true);
                            SPUtil.setString("token", wxUser.getAuthorization());
                            APIService.setToken(wxUser.getAuthorization());
                            binding.tvExit.setText("退出登录");
                            binding.tvExit.setOnClickListener(v -> showExitDialog());
                            binding.btnCloseAccount.setVisibility(View.VISIBLE);
                            getUserInfo();

                        }

                        @Override
                        public void onError(String errMsg) {
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Sends no parameters of its own, only what `APIUtil.requestMap` adds for a null map.
        APIService.call(APIService.api().getUserInfo(APIUtil.requestMap(null)), new OnCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Writing to the shared VM is what updates the profile page's data.
                mMineVM.setUserInfo(userInfo);
            }

            @Override
            public void onError(String errMsg) {
            }
        });
    }

    @Override
    protected void handleClick() {
        binding.tvVersion.setOnClickListener(v->{//版本信息
            nav(R.id.action_settingFragment_to_versionInfoFragment);
        });

        binding.tvPrivacyPolicy.setOnClickListener(v->{//隐私政策
            // The about-us destination receives from = 2 to choose what it shows.
            Bundle bundle=new Bundle();
            bundle.putInt("from",2);
            nav(R.id.action_settingFragment_to_aboutUsFragment,bundle);
        });

        binding.tvPermission.setOnClickListener(v->{//权限管理
            ComUtil.toSelfSetting(mActivity);
        });

        binding.swMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch's state is kept as the push preference that main reads.
                binding.swMsg.setSelected(!binding.swMsg.isSelected());
                // Saved before subscribing or unsubscribing, so the preference matches the switch
                // even if those calls change later.
                SPUtil.setBooleanSystem("isPush", binding.swMsg.isSelected());
                if (binding.swMsg.isSelected()){
                    //打开接收消息
                    subscribe();
                }else{
                    unsubscribe();
                }
            }
        });

        binding.rlClear.setOnClickListener(v->{
            showClearDialog();
        });

        binding.btnCloseAccount.setOnClickListener(v->{
            showLogoutDialog();
        });

    }

    /**
     * 退出登录弹框
     */
    private void showExitDialog(){
        new CentreDialog(mActivity).builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle("是否确定退出")
                .setDialogWidth(0.75f)
                .setPositiveButton("确认", new View.OnClickListener() {//确认退出
                    @Override
                    public void onClick(View v) {
                        // Clears the in-memory token first, then everything `SPUtil.clear`
                        // removes, including the login flag. It then finishes every activity
                        // `ActivityCollector` tracks and starts a fresh `MainActivity`.
                        APIService.setToken("");
                        SPUtil.clear();
                        ActivityCollector.finishAll();
                        startActivity(new Intent(mActivity, MainActivity.class));
                    }
                })
                .setNegativeButton("点错了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }

    /**
     * 注销账户
     */
    private void showLogoutDialog(){
        new Centre1Dialog(mActivity).builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle("提示")
                .setContent("您的帐号一旦被注销成功将不可恢复，您将无法再使用本帐号或找回您添加、绑定的任何本帐号内容或信息（即使您使用相同的手机号或邮箱再次注册并使用也无法恢复）")
                .setDialogWidth(0.75f)
                .setPositiveButton("确认", view -> {
                    // Ends with the same sequence as logging out, followed by a toast.
                    APIService.setToken("");
                    SPUtil.clear();
                    ActivityCollector.finishAll();
                    startActivity(new Intent(mActivity, MainActivity.class));
                    toast("申请成功");
                })
                .setNegativeButton("点错了", v -> {
                })
                .show();
    }

    /**
     * 清理缓存
     */
    private void showClearDialog() {

        new CentreDialog(mActivity).builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle("是否清除缓存")
                .setDialogWidth(0.75f)
                .setPositiveButton("确认", new View.OnClickListener() {//确认清除
                    @Override
                    public void onClick(View v) {
                        // Clears the cache, then reads the size again so the label shows what
                        // remains.
                        DataCleanManagerUtils.clearAllCache(mActivity);
                        toast("清除成功");
                        binding.tvCache.setText(DataCleanManagerUtils.getTotalCacheSize(mActivity));
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }

    private void subscribe() {
    }

    private void unsubscribe() {
    }
}
