/*
 * Tests of the path from launch to the main screen. It covers the privacy agreement dialog, the
 * GPS prompt when location is off, and the start advert with its countdown and link. It also
 * covers share deep links that open an article, and a failed advert request. Each step is followed
 * by taking the activity that the previous one started, and most steps check that the earlier
 * activity is finishing.
 */
package com.cq1080.newsapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.cq1080.newsapp.activity.AdActivity;
import com.cq1080.newsapp.activity.NewsDetailActivity;
import com.cq1080.newsapp.activity.ShareSplashActivity;
import com.cq1080.newsapp.activity.SplashActivity;
import com.cq1080.newsapp.activity.StartAdActivity;
import com.cq1080.newsapp.activity.WebActivity;
import com.cq1080.newsapp.utils.SPUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends AppTest {

    @Test
    public void firstLaunchAgreeLeadsThroughAdvertToMain() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        Dialog agreement = dialog();
        assertTrue(agreement.isShowing());
        click(agreement.getWindow().getDecorView(), "同意");
        // Agreeing stores the agreement, so later launches skip the dialog.
        assertTrue(SPUtil.getAgreee());
        StartAdActivity ad = next(splash, StartAdActivity.class);
        assertTrue(splash.isFinishing());
        // The advert link comes from the test server, with id=0 in the query.
        assertEquals(server.baseUrl() + "/pages/start_ad.html?id=0", ad.getIntent().getStringExtra("linkUrl"));
        // The countdown starts at 4 seconds, so 5000 ms lets it run out and move on to
        // MainActivity.
        idle(5000);
        assertNotNull(next(ad, MainActivity.class));
        assertTrue(ad.isFinishing());
        // Started with switch "0", the advert page finishes straight away.
        assertTrue(start(StartAdActivity.class, new Intent().putExtra("switch", "0")).isFinishing());
    }

    @Test
    public void agreementLinksOpenTheirPagesAndDeclineClosesTheApp() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        TextView content = dialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The agreement text holds exactly two clickable spans, one per document.
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            link.onClick(content);
            Intent page = shadowOf(splash).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
            // Each span's text is the page title in 《》, so every link opens the document it names.
            assertEquals("《" + page.getStringExtra("title") + "》",
                    text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
            assertTrue(page.getStringExtra("url").startsWith("https://portal.example/user/agreement.html?ids="));
        }
        click(dialog().getWindow().getDecorView(), "暂不使用");
        assertTrue(splash.isFinishing());
        assertFalse(SPUtil.getAgreee());
        // Declining leaves the agreement unset and starts no other activity.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void startAdCountsDownSkipsAndOpensItsLink() {
        StartAdActivity ad = agreedLaunch();
        TextView tip = ad.findViewById(R.id.tv_tip);
        assertEquals("跳过4s", tip.getText().toString());
        idle(1000);
        // One second later the label counts down from 4 to 3.
        assertEquals("跳过3s", tip.getText().toString());
        ad.findViewById(R.id.iv_ad).performClick();
        AdActivity page = next(ad, AdActivity.class);
        String link = server.baseUrl() + "/pages/start_ad.html?id=0";
        assertEquals(link, shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        idle(6000);
        // 6000 ms is past the countdown, yet nothing is started while the advert page is open.
        assertNull(shadowOf(ad).getNextStartedActivity());
        // Clicks the skip label by its current text, whatever the count reads now.
        click(ad.getWindow().getDecorView(), tip.getText().toString());
        assertNotNull(next(ad, MainActivity.class));
        assertTrue(ad.isFinishing());
    }

    @Test
    public void sharedLinkOpensTheArticle() {
        ShareSplashActivity share = start(ShareSplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("newsapp://news?id=3")));
        // The deep link goes through MainActivity, which then opens the article with id 3.
        NewsDetailActivity detail = next(next(share, MainActivity.class), NewsDetailActivity.class);
        assertEquals(3, detail.getIntent().getIntExtra("id", -1));
        android.webkit.WebView web = detail.findViewById(R.id.webview);
        // The article loads with type=0, the day value.
        waitUntil("article 3", () -> (server.baseUrl() + "/news/3.html?id=3&type=0")
                .equals(shadowOf(web).getLastLoadedUrl()));
        share = start(ShareSplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("newsapp://news")));
        // Without an id the link stops at MainActivity and opens no article.
        assertNull(shadowOf(next(share, MainActivity.class)).getNextStartedActivity());
    }

    @Test
    public void failedAdvertRequestStillReachesMain() {
        SPUtil.saveAgreee(true);
        System.setProperty("newsapp.api", "http://127.0.0.1:1");
        SplashActivity splash = start(SplashActivity.class, new Intent());
        // With the agreement preset and the API unreachable, the splash goes straight to
        // MainActivity instead of the advert.
        assertNotNull(next(splash, MainActivity.class));
    }

    @Test
    public void locationOffAsksForGpsAndGoesOnWithOrWithoutIt() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Both providers are off, so the app treats location as disabled and asks for GPS.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        SPUtil.saveAgreee(true);
        SplashActivity splash = start(SplashActivity.class, new Intent());
        waitUntil("GPS dialog", () -> dialog() != null && dialog().isShowing()
                && text(dialog().getWindow().getDecorView(), "请打开GPS") != null);
        click(dialog().getWindow().getDecorView(), "确定");
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Settings is answered with RESULT_CANCELED, but GPS is on by then, and launch continues
        // to the advert.
        shadowOf(splash).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertNotNull(next(splash, StartAdActivity.class));

        // Only GPS is switched off again; the network provider is still off from above.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        SplashActivity again = start(SplashActivity.class, new Intent());
        waitUntil("GPS dialog again", () -> dialog().isShowing() && text(dialog().getWindow().getDecorView(), "请打开GPS") != null);
        // Cancelling the prompt still lets the launch go on to the advert.
        click(dialog().getWindow().getDecorView(), "取消");
        assertNotNull(next(again, StartAdActivity.class));
    }

    private StartAdActivity agreedLaunch() {
        SPUtil.saveAgreee(true);
        // The preset agreement means no dialog, so the splash leads directly to StartAdActivity.
        return next(start(SplashActivity.class, new Intent()), StartAdActivity.class);
    }
}
