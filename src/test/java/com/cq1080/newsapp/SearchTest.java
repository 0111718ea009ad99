package com.cq1080.newsapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brirotia.refreshview.RefreshView;
import com.cq1080.newsapp.activity.NewsDetailActivity;
import com.cq1080.newsapp.activity.SearchActivity;
import com.cq1080.newsapp.adapter.BaseRvAdapter;
import com.cq1080.newsapp.adapter.MyFragmentPagerAdapter;
import com.cq1080.newsapp.utils.SPUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SearchTest extends AppTest {

    private static boolean shown(SearchActivity s, int id) {
        View v = s.findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE && (!(v instanceof RecyclerView) || ((RecyclerView) v).getChildCount() > 0);
    }

    @SuppressWarnings("unchecked")
    private static List<String> history(SearchActivity s) {
        return ((BaseRvAdapter<String>) ((RecyclerView) s.findViewById(R.id.rv_history)).getAdapter()).getDataList();
    }

    /** Opens search and types the text until completions show. */
    private static SearchActivity searchFor(String typed) {
        SearchActivity s = start(SearchActivity.class, new Intent());
        ((EditText) s.findViewById(R.id.et_search)).setText(typed);
        waitUntil("completions", () -> shown(s, R.id.rv_search_complete));
        return s;
    }

    /** Taps a completion and waits until the result screen has shown the search answer. */
    private static void openResults(SearchActivity s, View completion) {
        completion.performClick();
        waitUntil("search answer", () -> s.findViewById(R.id.viewpager) != null
                && ((ViewPager) s.findViewById(R.id.viewpager)).getAdapter() != null);
    }

    @Test
    public void completionsHistoryAndHotList() {
        List<String> old = new ArrayList<>(List.of("k0", "k1", "k2", "k3", "k4", "人工", "k5", "k6", "k7", "k8", "k9"));
        SPUtil.setString("history", String.join(",", old));
        SearchActivity s = searchFor("人工");
        assertEquals(old.subList(0, 10), history(s));
        assertEquals(View.GONE, s.findViewById(R.id.ll_history).getVisibility());
        View first = ((RecyclerView) s.findViewById(R.id.rv_search_complete)).getChildAt(0);
        Spanned name = (Spanned) ((TextView) first.findViewById(R.id.tv_search_name)).getText();
        ForegroundColorSpan span = name.getSpans(0, name.length(), ForegroundColorSpan.class)[0];
        assertEquals(s.getColor(R.color.c_CB1400), span.getForegroundColor());
        assertEquals("人工", name.subSequence(name.getSpanStart(span), name.getSpanEnd(span)).toString());

        openResults(s, first);
        s.onBackPressed();
        waitUntil("completions of the kept text", () -> shown(s, R.id.rv_search_complete));
        click(s.getWindow().getDecorView(), "取消");
        old.remove("人工");
        old.add(0, "人工");
        assertEquals(String.join(",", old), SPUtil.getString("history"));
        assertEquals(old.subList(0, 10), history(s));

        click(s.getWindow().getDecorView(), "清空");
        click(dialog().getWindow().getDecorView(), "确定");
        assertTrue(history(s).isEmpty());
        assertEquals("", SPUtil.getString("history"));
        assertFalse(shown(s, R.id.tv_delete));

        waitUntil("hot list", () -> shown(s, R.id.rv_hot));
        ((RecyclerView) s.findViewById(R.id.rv_hot)).getChildAt(0).performClick();
        Intent article = shadowOf(s).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(1, article.getIntExtra("id", -1));

        ((EditText) s.findViewById(R.id.et_search)).setText("人工");
        waitUntil("completions again", () -> shown(s, R.id.rv_search_complete));
        openResults(s, ((RecyclerView) s.findViewById(R.id.rv_search_complete)).getChildAt(0));
        s.onBackPressed();
        waitUntil("completions kept again", () -> shown(s, R.id.rv_search_complete));
        click(s.getWindow().getDecorView(), "取消");
        assertTrue(shown(s, R.id.tv_delete));
    }

    @Test
    public void resultTabsPerCategoryAndDialogSwitches() {
        SearchActivity s = searchFor("人工智能");
        openResults(s, ((RecyclerView) s.findViewById(R.id.rv_search_complete)).getChildAt(0));
        ViewPager pager = s.findViewById(R.id.viewpager);
        MyFragmentPagerAdapter pages = (MyFragmentPagerAdapter) pager.getAdapter();
        TabLayout tabLayout = s.findViewById(R.id.tablayout);
        assertEquals(3, tabLayout.getTabCount());
        String[] tabs = {"推荐", "科技", "财经"};
        int[] found = {2, 1, 1};
        for (int i = 0; i < 3; i++) {
            assertEquals(tabs[i], tabLayout.getTabAt(i).getText().toString());
            Fragment page = pages.getItem(i);
            int n = found[i];
            waitUntil("results of " + tabs[i], () -> page.getView() != null
                    && ((RefreshView<?>) ((ViewGroup) page.getView().findViewById(R.id.container)).getChildAt(0))
                    .getRecyclerView().getAdapter().getItemCount() == n);
        }
        assertNotNull(text(pages.getItem(2).getView(), "人工智能产业投融资升温，上半年披露金额增长明显"));

        click(s.getWindow().getDecorView(), "更多");
        click(dialog().getWindow().getDecorView(), "财经");
        assertEquals(2, pager.getCurrentItem());
        assertFalse(dialog().isShowing());
    }
}
