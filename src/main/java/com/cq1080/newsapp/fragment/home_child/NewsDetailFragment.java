/*
 * Shows one news article: main reads the id, hides the bottom navigation, sets up the WebView,
 * then asks getNewsInfo for the article's URL and loads it. The WebChromeClient's progress reports
 * drive the progress bar and release the image blocking set up front. handleClick hides the bottom
 * bar while scrolling down.
 */
package com.cq1080.newsapp.fragment.home_child;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cq1080.newsapp.MainActivity;
import com.cq1080.newsapp.R;
import com.cq1080.newsapp.base.BaseFragment;
import com.cq1080.newsapp.bean.NewsDetail;
import com.cq1080.newsapp.databinding.FragmentNewsDetailBinding;
import com.cq1080.newsapp.net.APIService;
import com.cq1080.newsapp.net.OnCallBack;
import com.cq1080.newsapp.utils.APIUtil;

import java.util.HashMap;

public class NewsDetailFragment extends BaseFragment<FragmentNewsDetailBinding> {
    /**
     * Stays 0 with no arguments and becomes -1 when the arguments lack an id; either value is
     * still sent to getNewsInfo.
     */
    private int id;
    private String mUrl;

    @Override
    public boolean setUseBaseTitle() {
        return false;
    }

    @Override
    protected int layout() {
        return R.layout.fragment_news_detail;
    }

    @Override
    protected void main() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            id = arguments.getInt("id", -1);
        }
        ((MainActivity) mActivity).getNavView().setVisibility(View.GONE);
        WebSettings settings = binding.webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setBlockNetworkImage(true); // 把图片加载放在最后加载渲染

        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is hidden only at exactly 100; any lower report shows it again.
                if (newProgress == 100) {
                    binding.progressbar.setVisibility(View.GONE);
                } else {
                    binding.progressbar.setVisibility(View.VISIBLE);
                }
                // Runs on every progress report, so images stay blocked only until the first one;
                // the getLoadsImagesAutomatically check skips setting a value that is already on.
                settings.setBlockNetworkImage(false);
                if (!settings.getLoadsImagesAutomatically()) {
                    settings.setLoadsImagesAutomatically(true);
                }
            }
        });

        binding.progressbar.setVisibility(View.VISIBLE);
        HashMap<Object, Object> map = new HashMap<>();
        map.put("id", id);
        APIService.call(APIService.api().getNewsInfo(APIUtil.requestMap(map)), new OnCallBack<NewsDetail>() {
            @Override
            public void onSuccess(NewsDetail newsDetail) {
                mUrl = newsDetail.getUrl();
                binding.webview.loadUrl(mUrl);
            }

            @Override
            public void onError(String errorMsg) {
                // A failed request means no page load, so no progress callback will hide the bar;
                // it is hidden here before the error toast.
                binding.progressbar.setVisibility(View.GONE);
                toast(errorMsg);
            }
        });
    }

    @Override
    protected void handleClick() {
        binding.scroolview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // An unchanged scrollY counts as downward and hides the bar; only a decreasing
                // scrollY, scrolling back up, shows it.
                if (scrollY >= oldScrollY) {
                    binding.llBottom.setVisibility(View.GONE);
                } else {
                    binding.llBottom.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
