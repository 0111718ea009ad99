/*
 * Drives NewsDetailActivity against the test server. It covers the page URL, the login prompt,
 * sharing and night mode. It also covers like and collect toggles that persist across reopened
 * pages, and error answers that must leave both buttons unselected and show no toast.
 */
package com.cq1080.newsapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.cq1080.newsapp.activity.NewsDetailActivity;
import com.cq1080.newsapp.net.APIService;
import com.cq1080.newsapp.utils.SPUtil;
import com.cq1080.newsapp.view.dialog.ShareDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ArticleTest extends AppTest {

    /**
     * A page counts as open once its WebView has loaded some URL.
     */
    private NewsDetailActivity open(int id) {
        NewsDetailActivity a = start(NewsDetailActivity.class, new Intent().putExtra("id", id));
        waitUntil("the page", () -> url(a) != null);
        return a;
    }

    private static String url(NewsDetailActivity a) {
        return shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    private static boolean selected(NewsDetailActivity a, int id) {
        return a.findViewById(id).isSelected();
    }

    @Test
    public void articleTypeLikeCollectLoginAndShare() throws Exception {
        NewsDetailActivity a = open(1);
        // Signed out and without night mode the URL ends in type=0; with "isNight" set, page b
        // below ends in type=1.
        assertEquals(server.baseUrl() + "/news/1.html?id=1&type=0", url(a));
        // Liking while signed out shows the login dialog.
        a.findViewById(R.id.fl_top).performClick();
        assertNotNull(dialog().findViewById(R.id.iv_login));
        a.findViewById(R.id.iv_share).performClick();
        assertTrue(dialog() instanceof ShareDialog && dialog().isShowing());
        // Choosing a share target runs share(1) in the page through a javascript: URL.
        click(dialog().getWindow().getDecorView(), "微信朋友圈");
        assertEquals("javascript:share(1)", url(a));

        signIn("abc");
        SPUtil.setBooleanSystem("isNight", true);
        NewsDetailActivity b = open(1);
        assertTrue(url(b).endsWith("&type=1"));
        // signIn stores only the profile; opening the page logs in from it and sets "isLogin".
        waitUntil("signed in", () -> SPUtil.getBoolean("isLogin"));
        b.findViewById(R.id.fl_top).performClick();
        waitUntil("liked", () -> selected(b, R.id.tv_top));
        assertEquals("已点赞", ShadowToast.getTextOfLatestToast());

        // A new page shows the like and collect state read back from the server, not state kept in
        // an earlier activity.
        NewsDetailActivity c = open(1);
        assertTrue(selected(c, R.id.tv_top));
        assertFalse(selected(c, R.id.tv_collect));
        c.findViewById(R.id.fl_collect).performClick();
        waitUntil("collected", () -> selected(c, R.id.tv_collect));
        c.findViewById(R.id.fl_top).performClick();
        waitUntil("unliked", () -> !selected(c, R.id.tv_top));

        NewsDetailActivity d = open(1);
        assertFalse(selected(d, R.id.tv_top));
        assertTrue(selected(d, R.id.tv_collect));
    }

    @Test
    public void errorAnswersReachOnErrorNotOnSuccess() {
        SPUtil.setBoolean("isLogin", true);
        APIService.setToken("unknown");
        NewsDetailActivity a = open(1);
        // Trampoline runs io work on the calling thread, so each click finishes its request before
        // the next line; the reset in finally keeps other tests unaffected.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        try {
            a.findViewById(R.id.fl_top).performClick();
            a.findViewById(R.id.fl_collect).performClick();
            idle(0);
            // With the server stopped, the third click meets a network failure instead of an error
            // answer.
            server.stop();
            a.findViewById(R.id.fl_top).performClick();
            idle(0);
        } finally {
            RxJavaPlugins.reset();
        }
        // Neither the error answers nor the failure may mark a button selected or show a toast.
        assertFalse(selected(a, R.id.tv_top));
        assertFalse(selected(a, R.id.tv_collect));
        assertNull(ShadowToast.getLatestToast());
    }
}
