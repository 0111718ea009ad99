/*
 * Shows a web page in a WebView with JavaScript enabled and the AndroidtoJs bridge attached under
 * the name WebViewBridge. The url and an isStart flag come from the launch intent; without
 * isStart, the current theme is passed to the page by appending a type parameter. While the page
 * loads, a progress bar and an animated view are shown and the page is hidden. At 100 percent they
 * swap.
 */
package com.cq1080.newsapp.activity;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cq1080.newsapp.AndroidtoJs;
import com.cq1080.newsapp.R;
import com.cq1080.newsapp.base.BaseActivity;
import com.cq1080.newsapp.databinding.ActivityAdBinding;
import com.cq1080.newsapp.utils.SPUtil;

public class AdActivity extends BaseActivity<ActivityAdBinding> {

    private String url;
    private boolean isStart;

    @Override
    protected int layout() {
        return R.layout.activity_ad;
    }

    @Override
    protected void main() {

        // 获取intent数据
        Intent intent = getIntent();
        if (intent != null){
            url = intent.getStringExtra("url");
            // isStart defaults to false, so callers that omit it, such as AndroidtoJs.jump, get
            // the theme suffix.
            isStart = intent.getBooleanExtra("isStart",false);
        }

        // Loaded once here and restarted on every progress update below 100.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.view_translate);
        //设置webview属性
        WebSettings settings = binding.webview.getSettings();
        settings.setJavaScriptEnabled(true);

        settings.setUseWideViewPort(true); // 页面适配手机屏幕
        settings.setLoadWithOverviewMode(true);
        // Network images start blocked and are unblocked in the progress callback below.
        settings.setBlockNetworkImage(true);
        binding.webview.setWebChromeClient(new WebChromeClient(){
            //监听进度条
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                if (newProgress == 100) {
                    binding.progressbar.setVisibility(View.GONE); //加载完网页进度条消失
                    binding.view.clearAnimation();
                    binding.webview.setVisibility(View.VISIBLE); //加载完成后显示网页
                } else {
                    binding.progressbar.setVisibility(View.VISIBLE);

                    binding.view.startAnimation(animation);
                    binding.webview.setVisibility(View.GONE); //加载中隐藏网页
                }


                // Runs on every progress update whatever its value, so images are unblocked from
                // the first callback on.
                settings.setBlockNetworkImage(false);
                if (!settings.getLoadsImagesAutomatically()) {
                    settings.setLoadsImagesAutomatically(true);
                }
            }

        });

        // Page scripts reach the bridge as WebViewBridge.share(json) or WebViewBridge.jump(json).
        binding.webview.addJavascriptInterface(new AndroidtoJs(), "WebViewBridge");

        binding.progressbar.setVisibility(View.VISIBLE);

        // Without isStart, the url must already carry a query string, because the suffix starts
        // with &. For example, page?id=3 becomes page?id=3&type=1 in night mode and
        // page?id=3&type=0 otherwise.
        if (isStart){
            binding.webview.loadUrl(url);
        }else {
            // 判断是夜间模式还是白模式
            if (SPUtil.getBooleanSystem("isNight")){
                binding.webview.loadUrl(url + "&type=1");
            }else {
                binding.webview.loadUrl(url + "&type=0");
            }
        }

    }


    @Override
    protected void handleClick() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the activity returns to whichever screen started it.
                finish();
            }
        });
    }
}
