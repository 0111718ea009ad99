/*
 * Shows a title bar above a WebView. The title and url come from intent extras, JavaScript and DOM
 * storage are turned on, and the url is passed through APIService.url before loading. The back
 * button finishes the activity.
 */
package com.cq1080.newsapp.activity;

import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.cq1080.newsapp.R;
import com.cq1080.newsapp.base.BaseActivity;
import com.cq1080.newsapp.databinding.ActivityWebBinding;
import com.cq1080.newsapp.net.APIService;

/**
 * 网页: 显示 extra "title", 加载 extra "url" (用户协议、隐私政策).
 */
public class WebActivity extends BaseActivity<ActivityWebBinding> {

    @Override
    protected int layout() {
        return R.layout.activity_web;
    }

    @Override
    protected void main() {
        binding.tvTitle.setText(getIntent().getStringExtra("title"));
        WebSettings settings = binding.webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 链接在本页面内打开, 不跳到外部浏览器
        binding.webview.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without a url extra nothing is loaded and the page stays blank.
        if (url != null) {
            binding.webview.loadUrl(APIService.url(url));
        }
    }

    @Override
    protected void handleClick() {
        binding.ivBack.setOnClickListener(v -> finish());
    }
}
