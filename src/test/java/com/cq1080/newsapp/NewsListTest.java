/*
 * Tests of the home news lists shown in the ViewPager's fragments. They cover paging until there
 * is no more data, refresh, failed loads, an empty category, and items that open either an article
 * or an advert. They also cover the JavaScript bridge on the article page. Each test starts
 * MainActivity as a first launch, so all five category pages exist. page() reaches a page's
 * RefreshView through its fragment's container.
 */
package com.cq1080.newsapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brirotia.refreshview.RefreshView;
import com.cq1080.newsapp.activity.AdActivity;
import com.cq1080.newsapp.activity.NewsDetailActivity;
import com.cq1080.newsapp.adapter.MyFragmentPagerAdapter;
import com.cq1080.newsapp.net.APIService;
import com.cq1080.newsapp.utils.SPUtil;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class NewsListTest extends AppTest {

    private MainActivity main;

    @Before
    public void firstLaunch() {
        // First launch gives all five categories, so page indexes 0 to 4 are valid.
        SPUtil.setBooleanSystem("isF", true);
        main = start(MainActivity.class, new Intent());
        waitUntil("the tabs", () -> ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter() != null);
    }

    /** The list of the pager's page (0 推荐 ... 4 娱乐). */
    private RefreshView<?> page(int index) {
        MyFragmentPagerAdapter pages = (MyFragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter();
        ViewGroup container = pages.getItem(index).getView().findViewById(R.id.container);
        // The RefreshView is taken to be the first child of the container.
        return (RefreshView<?>) container.getChildAt(0);
    }

    private static void settled(RefreshView<?> list, int items) {
        // Waits for the item count and the idle state together, so the next step never starts
        // while a load is still running.
        waitUntil(items + " items", () -> list.getRecyclerView().getAdapter().getItemCount() == items
                && list.getState() == RefreshState.None);
    }

    @Test
    public void pagesUntilNoMoreDataAndRefreshStartsAgain() {
        RefreshView<?> list = page(0);
        // The first page holds 10 items and the second adds 2, giving 12.
        settled(list, 10);
        assertNotNull(text(list, "人工智能助力城市交通治理，早高峰通行效率提升两成"));
        assertTrue(list.autoLoadMore());
        settled(list, 12);
        assertTrue(list.autoLoadMore());
        // The next load finds no more data, after which autoLoadMore returns false and the count
        // stays at 12.
        waitUntil("no more data", () -> !list.autoLoadMore() && list.getState() == RefreshState.None);
        assertEquals(12, list.getRecyclerView().getAdapter().getItemCount());
        assertTrue(list.autoRefresh());
        // Refresh drops back to just the first page of 10.
        settled(list, 10);
        failsAndSettles(list, true);
        assertTrue(list.autoLoadMore());
        settled(list, 12);
        failsAndSettles(list, false);
        // The failed load keeps the 12 items already shown.
        assertEquals(12, list.getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void emptyCategoryShowsNoDataAndItemsOpenArticleOrAd() {
        waitUntil("no data in 娱乐", () -> text(page(4), "暂无数据") != null);
        RefreshView<?> list = page(0);
        settled(list, 10);
        RecyclerView rv = list.getRecyclerView();
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(1, article.getIntExtra("id", -1));
        // Position 3 may not be laid out yet, and findViewHolderForAdapterPosition returns null
        // for such a row, so the list scrolls there first.
        rv.scrollToPosition(3);
        idle(0);
        rv.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());
        // The advert row opens AdActivity with its link, id=4, instead of an article.
        assertEquals(server.baseUrl() + "/pages/ad1.html?id=4", ad.getStringExtra("url"));
    }

    @Test
    public void pageBridgeJumpsAndReportsShares() throws Exception {
        Intent intent = new Intent(main, NewsDetailActivity.class).putExtra("id", 1);
        NewsDetailActivity detail = start(NewsDetailActivity.class, intent);
        AndroidtoJs bridge = (AndroidtoJs) shadowOf((WebView) detail.findViewById(R.id.webview))
                .getJavascriptInterface("WebViewBridge");
        bridge.jump("{\"type\":1,\"id\":8,\"url\":\"\"}");
        // The bridge starts activities through the application, so the next intent is read from
        // the application's shadow.
        Intent article = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(8, article.getIntExtra("id", -1));
        // Type 2 opens an advert with the given URL, while type 1 above opened article 8.
        bridge.jump("{\"type\":2,\"id\":9,\"url\":\"http://ad.example/9\"}");
        Intent ad = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("http://ad.example/9", ad.getStringExtra("url"));

        bridge.share("{\"id\":\"3\",\"url\":\"http://x/3\",\"title\":\"t\",\"description\":\"d\",\"img\":\"\",\"type\":1}");
        // Robolectric has no WeChat installed, so sharing only shows this toast.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        // each check shares once more itself: the count passes the checks made once the app's report is in
        int[] checks = {0};
        // For example, if the count started at 0, the first check's own share gives 1 and fails 1
        // > 1 unless the app's report already made it 2.
        waitUntil("the app's share report", () -> shareCount("3") > ++checks[0]);
    }

    private static int shareCount(String id) {
        Map<Object, Object> map = new HashMap<>(Map.of("id", id));
        // blockingFirst waits for the first answer, so this call is synchronous.
        Map<?, ?> data = (Map<?, ?>) APIService.api().shareNews(map).blockingFirst().getData();
        // Read through Number so that any numeric type the JSON parser returns works.
        return ((Number) data.get("share_count")).intValue();
    }
}
