/*
 * Tests of the user's liked, collected and history news lists. The same MyCollectActivity serves
 * both 我的点赞 and 我的收藏. Data is seeded through API calls before the pages open, and operated(type)
 * asks the server how many items of a type remain, so deletions are checked against the server and
 * not only the screen. Going by the counts expected, type 2 is collections, type 3 likes and type
 * 1 history.
 */
package com.cq1080.newsapp;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cq1080.newsapp.activity.MyCollectActivity;
import com.cq1080.newsapp.activity.MyHistoryActivity;
import com.cq1080.newsapp.net.APIService;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MyNewsTest extends SignedInTest {

    private static final String N1 = "人工智能助力城市交通治理，早高峰通行效率提升两成",
            N2 = "全国夏粮收购进度过半，多地小麦价格平稳", N3 = "国务院常务会议部署进一步稳就业举措";

    @Test
    public void collectionsAndLikes() throws Exception {
        mine(null);
        // News 1, 2 and 3 are collected, while only news 2 is liked.
        for (int id : new int[]{1, 2, 3}) call(APIService.api().userNewsCollect(map("id", id)));
        call(APIService.api().userNewsLike(map("id", 2)));
        click(root(), "我的点赞");
        Activity likes = next(main, MyCollectActivity.class);
        waitUntil("likes", () -> text(likes.getWindow().getDecorView(), N2) != null);
        assertNotNull(text(likes.getWindow().getDecorView(), "我的点赞"));
        // N1 is collected but not liked, so it must not appear among the likes.
        assertNull(text(likes.getWindow().getDecorView(), N1));

        click(root(), "我的收藏");
        Activity collect = next(main, MyCollectActivity.class);
        View root = collect.getWindow().getDecorView();
        waitUntil("collections", () -> text(root, N1) != null);
        failsAndSettles(find(root, RefreshLayout.class), false);
        RecyclerView rows = list(root);
        // Three rows, with only the first row's date shown.
        assertRows(rows, View.VISIBLE, View.GONE, View.GONE);
        // LocalDate.toString gives the ISO form, for example 2024-05-01, which is the format the
        // row is expected to show.
        assertEquals(LocalDate.now().toString(), ((TextView) rows.getChildAt(0).findViewById(R.id.tv_date)).getText());

        click(root, "编辑");
        assertNotNull(text(root, "取消"));
        // Selects the second row, which holds N2.
        rows.getChildAt(1).findViewById(R.id.ll_item2).performClick();
        click(root, "删除");
        waitUntil("N2 deleted", () -> text(root, N2) == null);
        // One of the three collections is gone, so two remain on the server.
        assertEquals(2, operated(2));
        click(root, "全选");
        assertTrue(rows.getChildAt(0).findViewById(R.id.cb_select).isSelected());
        click(root, "删除");
        waitUntil("all deleted", () -> text(root, "暂无数据") != null);
        assertEquals(0, operated(2));
        // Deleting every collection leaves the one like in place.
        assertEquals(1, operated(3));
        click(root, "编辑");
        // Edit mode can still be entered when the list is empty.
        assertNotNull(text(root, "取消"));
    }

    @Test
    public void historyTabsEditSelectAllDelete() throws Exception {
        mine(null);
        // Opening news 1, 2 and 3 through the API records them in the history.
        for (int id : new int[]{1, 2, 3}) call(APIService.api().getNewsInfo(map("id", id)));
        click(root(), "浏览历史");
        Activity history = next(main, MyHistoryActivity.class);
        View root = history.getWindow().getDecorView();
        waitUntil("history", () -> text(root, N1) != null);
        failsAndSettles(find(root, RefreshLayout.class), false);
        failsAndSettles(find(root, RefreshLayout.class), true);
        RecyclerView rows = list(root);
        assertRows(rows, View.VISIBLE, View.GONE, View.GONE);
        // The first row holds N3, the last news opened.
        assertNotNull(text(rows.getChildAt(0), N3));

        click(root, "编辑");
        click(root, "全选");
        assertTrue(rows.getChildAt(2).findViewById(R.id.cb_select).isSelected());
        click(root, "取消");
        assertEquals(View.GONE, history.findViewById(R.id.rl_bottom).getVisibility());
        click(root, "编辑");
        // Cancel clears the select-all, so entering edit mode again shows every row unchecked.
        assertFalse(rows.getChildAt(2).findViewById(R.id.cb_select).isSelected());
        rows.getChildAt(0).findViewById(R.id.ll_item2).performClick();
        click(root, "删除");
        waitUntil("N3 deleted", () -> text(root, N3) == null);
        assertEquals(2, operated(1));
        assertNotNull(text(root, "取消"));
        click(root, "全选");
        ShadowToast.reset();
        click(root, "删除");
        // Waits until the server holds no history, N1 is gone and the page has left edit mode.
        waitUntil("all deleted", () -> operated(1) == 0 && text(root, N1) == null && text(root, "编辑") != null);
        assertNull("the push page sent no delete of its own", ShadowToast.getTextOfLatestToast());

        click(root, "推送");
        // The 推送 tab hides the edit button and 历史 shows it again.
        assertEquals(View.GONE, history.findViewById(R.id.tv_func).getVisibility());
        click(root, "历史");
        assertEquals(View.VISIBLE, history.findViewById(R.id.tv_func).getVisibility());
    }

    private static int operated(int type) {
        return call(APIService.api().getUserOperateNews(map("type", type, "page", 1))).size();
    }

    private static void assertRows(RecyclerView rows, int... dateVisibility) {
        // The number of expected values must equal the number of rows laid out, so an extra or
        // missing row fails here.
        assertEquals(dateVisibility.length, rows.getChildCount());
        for (int i = 0; i < dateVisibility.length; i++) {
            assertEquals("row " + i, dateVisibility[i], rows.getChildAt(i).findViewById(R.id.tv_date).getVisibility());
        }
    }
}
