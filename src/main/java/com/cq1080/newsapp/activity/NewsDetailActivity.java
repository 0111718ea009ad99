/*
 * Shows one news article in a WebView and lets the reader like, collect, share and navigate from
 * it. main reads the article id, fetches the article detail from the server, and loads the
 * returned URL with a day or night type parameter. handleClick wires the toolbar, the bottom bar's
 * scroll behaviour and the share dialog. The like, collect and account menu items go through
 * checkLogin, which opens a login dialog when the stored isLogin flag is false. onResume completes
 * that login by sending the stored user info to the server and saving the returned token.
 */
package com.cq1080.newsapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatDelegate;

import com.cq1080.newsapp.AndroidtoJs;
import com.cq1080.newsapp.R;
import com.cq1080.newsapp.base.BaseActivity;
import com.cq1080.newsapp.bean.NewsDetail;
import com.cq1080.newsapp.bean.UserInfo;
import com.cq1080.newsapp.bean.WxUser;
import com.cq1080.newsapp.databinding.ActivityNewsDetailBinding;
import com.cq1080.newsapp.net.APIService;
import com.cq1080.newsapp.net.OnCallBack;
import com.cq1080.newsapp.utils.APIUtil;
import com.cq1080.newsapp.utils.SPUtil;
import com.cq1080.newsapp.utils.WeChatUtil;
import com.cq1080.newsapp.utils.statusbar.StatusBarUtils;
import com.cq1080.newsapp.view.SmartScrollView;
import com.cq1080.newsapp.view.dialog.ShareDialog;
import com.cq1080.newsapp.view.dialog.WxLoginDialog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailActivity extends BaseActivity<ActivityNewsDetailBinding> {

    private boolean reachBottom;//是否滑动到底部
    private boolean reachTop;//是否滑动到顶部
    /**
     * Article id from the launching intent. It is -1 when the extra is absent, and -1 is then sent
     * to the server unchanged.
     */
    private int id;
    /**
     * A new popup is built on each showMenu call, and the menu item handlers dismiss whichever
     * instance is current.
     */
    private PopupWindow popupWindow;
    /**
     * Request parameters holding only the article id. main builds it and the like and collect
     * requests reuse it, so those requests always target this article.
     */
    private HashMap<Object, Object> map;

    @Override
    protected void main() {
        id = getIntent().getIntExtra("id", -1);
        // Reads the same isNight flag that the menu's mode item toggles, so the status bar matches
        // the theme chosen there.
        if (SPUtil.getBooleanSystem("isNight")) { //夜间模式
            //设置状态栏颜色
            StatusBarUtils.setStatusBarColor(NewsDetailActivity.this, Color.parseColor("#222222"));
        } else {
            StatusBarUtils.setStatusBarColor(NewsDetailActivity.this, Color.parseColor("#FFFFFF"));
        }

        //加载Loading异步动画
        Animation animation = AnimationUtils.loadAnimation(NewsDetailActivity.this, R.anim.view_translate);
        //获取WebView的配置
        WebSettings webSettings = binding.webview.getSettings();
        //支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        //自适应屏幕大小
        webSettings.setUseWideViewPort(true);
        //缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        //延迟加载网络图片
        webSettings.setBlockNetworkImage(true);
        // Progress drives the loading state. Below 100 the progress bar and placeholder animation
        // show and the WebView is hidden; at 100 they swap back. Every callback, whatever its
        // progress value, also lifts the image block set above, so image loading is deferred only
        // until loading first reports progress.
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {//网页加载完成还未加载网络图片
                    binding.progressbar.setVisibility(View.GONE);
                    binding.view.clearAnimation();
                    binding.webview.setVisibility(View.VISIBLE);
                } else {//网页加载中
                    binding.progressbar.setVisibility(View.VISIBLE);
                    binding.view.startAnimation(animation);
                    binding.webview.setVisibility(View.GONE);
                }
                //解除图片加载延迟
                webSettings.setBlockNetworkImage(false);

                // Turns automatic image loading on once; later callbacks find it already true and
                // skip the call.
                if (!webSettings.getLoadsImagesAutomatically()) {
                    webSettings.setLoadsImagesAutomatically(true);
                }
            }
        });

        // Shown before any progress callback arrives, so the bar is visible while the detail
        // request is still pending.
        binding.progressbar.setVisibility(View.VISIBLE);

        map = new HashMap<>();
        map.put("id", id);

        // Exposes an AndroidtoJs instance to page scripts under the name WebViewBridge. This
        // relies on JavaScript being enabled above.
        binding.webview.addJavascriptInterface(new AndroidtoJs(), "WebViewBridge");

        //获取详情
        APIService.call(APIService.api().getNewsInfo(APIUtil.requestMap(map)), new OnCallBack<NewsDetail>() {
            @Override
            public void onSuccess(NewsDetail newsDetail) {
                // The type parameter is appended with '&', so the URL from getUrl must already
                // carry a query string. Night mode adds type=1 and day mode type=0; for example, a
                // URL ending in ?id=7 becomes ?id=7&type=1 at night.
                if (SPUtil.getBooleanSystem("isNight")) {
                    binding.webview.loadUrl(newsDetail.getUrl() + "&type=1");
                } else {
                    binding.webview.loadUrl(newsDetail.getUrl() + "&type=0");
                }

                //是否点赞
                binding.tvTop.setSelected(newsDetail.getIs_like() == 1);
                //是否收藏
                binding.tvCollect.setSelected(newsDetail.getIs_collect() == 1);
            }

            // Failures are ignored, which leaves the WebView unloaded and the progress bar shown
            // at the start of main still visible.
            @Override
            public void onError(String msg) {
            }
        });

    }

    @Override
    protected void handleClick() {
        //监听滚动事件
        binding.scrollView.setScanScrollChangedListener(new SmartScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {//滚动到底部
                // Reaching the bottom shows the bar and records that, so the next upward scroll
                // keeps the bar visible.
                binding.llBottom.setVisibility(View.VISIBLE);
                reachBottom = true;
                reachTop = false;
            }

            @Override
            public void onScrolledToTop() {//滚动到顶部
                binding.llBottom.setVisibility(View.VISIBLE);
                reachBottom = false;
                reachTop = true;
            }

            @Override
            public void scrollDown() {//滚动向下
                // At the bottom, onScrolledToBottom has already shown the bar, so only downward
                // scrolls elsewhere need to show it.
                if (!reachBottom) {
                    binding.llBottom.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void scrollUp() {//滚动向上
                // Hides the bar on upward scrolls unless the bottom was just reached, then clears
                // reachBottom. After hitting the bottom, the first upward scroll keeps the bar and
                // the second hides it.
                if (!reachBottom) {
                    binding.llBottom.setVisibility(View.GONE);
                }

                reachBottom = false;
            }
        });

        //返回
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.flTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the stored login flag, the login dialog opens and no request is sent.
                if (!checkLogin()) return;

                //点赞
                APIService.call(APIService.api().userNewsLike(APIUtil.requestMap(map)), new OnCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // The response body is not read; success just flips the selected state
                        // that main set from is_like. For example, starting from is_like 0 (not
                        // selected), one success selects tvTop and shows the liked toast, and a
                        // second success deselects it.
                        binding.tvTop.setSelected(!binding.tvTop.isSelected());
                        if (binding.tvTop.isSelected()) {
                            toast("已点赞");
                        } else {
                            toast("取消点赞");
                        }
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
            }
        });


        binding.flCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkLogin()) return;

                //收藏
                APIService.call(APIService.api().userNewsCollect(APIUtil.requestMap(map)), new OnCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // Same flip as the like handler, starting from the state main set from
                        // is_collect.
                        binding.tvCollect.setSelected(!binding.tvCollect.isSelected());
                        if (binding.tvCollect.isSelected()) {
                            toast("已收藏");
                        } else {
                            toast("取消收藏");
                        }
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
            }
        });

        binding.ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMenu();
            }
        });

        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewsDetailActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });

        // Created once when the listeners are set up and reused for every share tap.
        ShareDialog shareDialog = new ShareDialog(this);
        // The circle option passes 1 to share and the friends option passes 2.
        shareDialog.setLinster(new ShareDialog.Linster() {
            @Override
            public void clickWxCilcle() {
                share(1);
            }

            @Override
            public void clickWxFrineds() {
                share(2);
            }
        });
        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.show();
            }
        });
    }

    /**
     * Hands sharing to the loaded page by running its share function with the type; for example,
     * share(2) loads javascript:share(2). It only has an effect if the page defines share.
     */
    public void share(int type) {
        //分享
        binding.webview.loadUrl("javascript:share(" + type + ")");
    }

    private void showLoginDilog() {
        // The positive button calls WeChatUtil.regToWx and then callWx, in that order; the
        // negative button is set up by setNegativeButton.
        new WxLoginDialog(this).builder()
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

    /**
     * Gates actions on the persisted isLogin flag, which onResume sets after a successful server
     * login. It does not consult APIService.token.
     */
    private boolean checkLogin() {
        if (!SPUtil.getBoolean("isLogin")) {
            showLoginDilog();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //获取微信返回信息
        String data = SPUtil.getString("userinfo");

        // Runs on every return to this activity. A non-empty stored userinfo string is parsed, its
        // fields are renamed to the server's keys and sent to otherLogin; nothing in this activity
        // removes the stored string.
        if (data != null && data.length() > 0) {
            try {
                // Any missing key makes getString or getInt throw, which skips the login request
                // entirely and only prints the stack trace.
                JSONObject jsonObject = new JSONObject(data);

                String nickname = jsonObject.getString("nickname");
                int sex = jsonObject.getInt("sex");
                String headimgurl = jsonObject.getString("headimgurl");
                String openid = jsonObject.getString("openid");
                String unionid = jsonObject.getString("unionid");

                // This local map shadows the article-id field. It renames headimgurl to avatar,
                // openid to uniqid and unionid to wx_unionid.
                HashMap<Object, Object> map = new HashMap<>();
                map.put("nickname", nickname);
                map.put("sex", sex);
                map.put("avatar", headimgurl);
                map.put("uniqid", openid);
                map.put("wx_unionid", unionid);

                //发送用户信息
                APIService.call(APIService.api().otherLogin(APIUtil.requestMap(map)), new OnCallBack<WxUser>() {
                    @Override
                    public void onSuccess(WxUser wxUser) {
                        // The flag and token are persisted, so checkLogin passes from here on, and
                        // the token is then passed to APIService.setToken.
                        SPUtil.setBoolean("isLogin", true);
                        SPUtil.setString("token", wxUser.getAuthorization());
                        //保存成功 重新设置token
                        APIService.setToken(wxUser.getAuthorization());

                        // Issued only after setToken. Both callbacks are empty, so the user info
                        // is not used here.
                        APIService.call(APIService.api().getUserInfo(APIUtil.requestMap(null)), new OnCallBack<UserInfo>() {
                            @Override
                            public void onSuccess(UserInfo userInfo) {
                            }

                            @Override
                            public void onError(String msg) {
                            }
                        });
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inflates a fresh menu view and popup on each call, anchored below ivMenu; the fourth
     * constructor argument makes the popup focusable.
     */
    private void showMenu() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.menu_layout, null, false);
        //实例化popupwindow
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAsDropDown(binding.ivMenu);
        view.findViewById(R.id.tv_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first means the popup closes even when checkLogin then stops the
                // action to show the login dialog.
                popupWindow.dismiss();
                if (!checkLogin()) return;

                Intent intent = new Intent(NewsDetailActivity.this, MyCollectActivity.class);
                // MyCollectActivity serves both this item (type 2) and the tv_top item (type 3).
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.tv_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                if (!checkLogin()) return;

                Intent intent = new Intent(NewsDetailActivity.this, MyHistoryActivity.class);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.tv_mode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Flips the default night mode and the stored flag together, then starts
                // NightModeActivity, which reads the flag just written.
                if (SPUtil.getBooleanSystem("isNight")) {//当前夜间模式

                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    SPUtil.setBooleanSystem("isNight", false);

                } else {//当前日间模式

                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    SPUtil.setBooleanSystem("isNight", true);
                }

                Intent intent = new Intent(NewsDetailActivity.this, NightModeActivity.class);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.tv_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                if (!checkLogin()) return;

                Intent intent = new Intent(NewsDetailActivity.this, MyCollectActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });
    }

    /**
     * Counts as logged in only when APIService.token is non-null and non-empty.
     */
    private boolean isLogin() {
        return !(APIService.token == null || APIService.token.length() == 0);
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    protected int layout() {
        return R.layout.activity_news_detail;
    }
}
