/*
 * Shows one of three web pages in a WebView, chosen by the integer "from" argument, with the URL
 * read from SPUtil storage and a matching title. It hides the host MainActivity's bottom
 * navigation and enables JavaScript and wide-viewport layout. It holds back network images until
 * loading reports progress. A type parameter carries the stored night-mode flag.
 */
package com.cq1080.newsapp.fragment.mine_child;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cq1080.newsapp.MainActivity;
import com.cq1080.newsapp.R;
import com.cq1080.newsapp.base.BaseFragment;
import com.cq1080.newsapp.databinding.FragmentAboutUsBinding;
import com.cq1080.newsapp.utils.SPUtil;

public class WebFragment extends BaseFragment<FragmentAboutUsBinding> {
    private int from;
    @Override
    protected int layout() {
        return R.layout.fragment_about_us;
    }

    @Override
    protected void main() {
        Bundle arguments = getArguments();
        mViewLine.setVisibility(View.GONE);
        if (arguments!=null){
            // If there are no arguments or no "from" key, from stays 0 and the user-agreement
            // branch below is used.
            from = arguments.getInt("from");
        }
        String url;
        String title;
        if (from==1){
            // 关于我们
            url = SPUtil.getString("about_url");
            title = "关于我们";
        }else if (from==2){
            // 隐私政策
            url = SPUtil.getString("privacy_url");
            title = "隐私政策";
        }else {
            // 用户协议
            url = SPUtil.getString("user_url");
            title = "用户协议";
        }
        tvBaseTitle.setText(title);
        ((MainActivity)mActivity).getNavView().setVisibility(View.GONE);
        final WebSettings settings = binding.webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Network images start blocked; the progress callback below lifts the block.
        settings.setBlockNetworkImage(true);
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Runs on every progress update, so later calls just set the same values again.
                settings.setBlockNetworkImage(false);
                if (!settings.getLoadsImagesAutomatically()) {
                    settings.setLoadsImagesAutomatically(true);
                }
            }
        });
        // Example: with night mode on and a stored URL "...?id=3", the page loads
        // "...?id=3&type=1". The '&' joins as a further query parameter only when the stored URL
        // already has a query.
        if (SPUtil.getBooleanSystem("isNight")){
            logE("地址"+url+"&type=1");
            binding.webview.loadUrl(url+"&type=1");
        }else {
            binding.webview.loadUrl(url+"&type=0");
        }
    }

    @Override
    protected void handleClick() {

    }

}
