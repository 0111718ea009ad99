/*
 * Tests of pages reached from the main screen: the update dialog and its download, the agreement,
 * privacy and about pages opened from 我的, and the advert page's day and night URL. loaded() reads
 * the last URL from a page's WebView shadow, which every check on a web page relies on.
 */
package com.cq1080.newsapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cq1080.newsapp.activity.AdActivity;
import com.cq1080.newsapp.activity.WebActivity;
import com.cq1080.newsapp.net.APIService;
import com.cq1080.newsapp.utils.SPUtil;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PagesTest extends AppTest {

    @Test
    public void newerVersionShowsUpdateDialogAndUpdateDownloadsIt() {
        MainActivity main = start(MainActivity.class, new Intent());
        Dialog[] update = new Dialog[1];
        // The one-element array lets the lambda keep the dialog it finds among all dialogs shown.
        waitUntil("update dialog", () -> (update[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && text(d.getWindow().getDecorView(), "立即更新") != null).findFirst().orElse(null)) != null);
        View view = update[0].getWindow().getDecorView();
        // The dialog shows the new version as given by the test server.
        assertEquals("9", ((TextView) view.findViewById(R.id.tv_version)).getText().toString());
        assertNotNull(text(view, "1.新增按城市浏览本地新闻"));
        assertNotNull(text(view, "4.修复已知问题，提升稳定性"));
        click(view, "立即更新");
        assertFalse(update[0].isShowing());
        DownloadManager dm = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        // Exactly one request, pointing at the APK on the test server.
        assertEquals(server.baseUrl() + "/download/newsapp-1.9.apk",
                shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
    }

    @Test
    public void mineOpensAgreementPrivacyAndAboutUs() throws IOException {
        MainActivity main = start(MainActivity.class, new Intent());
        View root = main.getWindow().getDecorView();
        // The about URL comes from the base info request, so 关于我们 is tapped only after it is
        // stored.
        waitUntil("base info", () -> SPUtil.getString("about_url").length() > 0);
        click(root, "我的");
        click(root, "用户协议");
        assertPage(next(main, WebActivity.class), "用户协议", "/user/agreement.html?ids=3", "同意遵守本协议");
        click(root, "隐私政策");
        assertPage(next(main, WebActivity.class), "隐私政策", "/user/agreement.html?ids=2", "保护您的个人信息");
        click(root, "关于我们");
        assertEquals("关于我们", ((TextView) main.findViewById(R.id.tv_base_title)).getText().toString());
        // The about page hides the bottom navigation view.
        assertEquals(View.GONE, main.getNavView().getVisibility());
        assertEquals(server.baseUrl() + "/pages/about.html?id=1&type=0", loaded(main));
    }

    @Test
    public void adPageLoadsItsLinkWithDayOrNightType() {
        String link = server.baseUrl() + "/pages/start_ad.html?id=0";
        AdActivity day = start(AdActivity.class, new Intent().putExtra("url", link));
        // In day mode &type=0 is appended to the link.
        assertEquals(link + "&type=0", loaded(day));
        click(day.getWindow().getDecorView(), "返回");
        assertTrue(day.isFinishing());
        SPUtil.setBooleanSystem("isNight", true);
        // After isNight is set, a new advert page appends &type=1 instead.
        assertEquals(link + "&type=1", loaded(start(AdActivity.class, new Intent().putExtra("url", link))));
    }

    private void assertPage(WebActivity page, String title, String path, String text) throws IOException {
        assertEquals(title, ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(server.baseUrl() + path, loaded(page));
        // Fetches the loaded URL with the app's HTTP client and checks that the served page holds
        // the expected text.
        assertTrue(APIService.client().newCall(new okhttp3.Request.Builder().url(loaded(page)).build()).execute()
                .body().string().contains(text));
        // Finishes the page before the next link is tapped from 我的.
        page.finish();
    }

    private static String loaded(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }
}
