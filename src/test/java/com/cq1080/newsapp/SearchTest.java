/*
 * Runs the search screen against the server. Typing text replaces the history panel with
 * completions that highlight the typed part. Picking a completion, or pressing the keyboard's
 * search, opens one result tab per category. The tests also check history storage and its ten-row
 * view, clearing history, the hot list and the empty-input toast. The helpers above the tests read
 * screen state (shown, history, page) and wrap the waiting steps (searchFor, openResults,
 * keyboardSearch), so each test reads as a sequence of taps and checks.
 */
package com.cq1080.newsapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends AppTest {

    /**
     * A missing view counts as not shown, and so does a RecyclerView with no laid-out rows, so an
     * empty list is never taken as shown.
     */
    private static boolean shown(SearchActivity s, int id) {
        View v = s.findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE && (!(v instanceof RecyclerView) || ((RecyclerView) v).getChildCount() > 0);
    }

    @SuppressWarnings("unchecked")
    private static List<String> history(SearchActivity s) {
        // Reads the adapter's data rather than its rows, so entries that are not laid out still
        // count.
        return ((BaseRvAdapter<String>) ((RecyclerView) s.findViewById(R.id.rv_history)).getAdapter()).getDataList();
    }

    /** Opens search and types the text until completions show. */
    private static SearchActivity searchFor(String typed) {
        SearchActivity s = start(SearchActivity.class, new Intent());
        ((EditText) s.findViewById(R.id.et_search)).setText(typed);
        waitUntil("completions", () -> shown(s, R.id.rv_search_complete));
        return s;
    }

    /** Taps a completion (or the keyboard's search) and waits until the result screen has shown the search answer. */
    private static void openResults(SearchActivity s, Runnable tap) {
        tap.run();
        // The results have arrived once the pager exists and has an adapter; it is absent or has
        // no adapter before that.
        waitUntil("search answer", () -> s.findViewById(R.id.viewpager) != null
                && ((ViewPager) s.findViewById(R.id.viewpager)).getAdapter() != null);
    }

    /** Types the text, waits for its completions' answer and presses the keyboard's search. */
    private static void keyboardSearch(SearchActivity s, String typed) {
        waitUntil("the search screen", () -> s.findViewById(R.id.et_search) != null);
        EditText field = s.findViewById(R.id.et_search);
        field.setText(typed);
        // The history panel hides only when the completions answer arrives, so the search is not
        // pressed before that answer.
        waitUntil("completions answer", () -> !shown(s, R.id.ll_history));
        // Both the field and the activity's shadow are given focus, so any code that asks the
        // activity for its current focus finds the search field.
        field.requestFocus();
        shadowOf(s).setCurrentFocus(field);
        openResults(s, () -> field.onEditorAction(EditorInfo.IME_ACTION_SEARCH));
    }

    private static RefreshView<?> page(SearchActivity s, int index) {
        // The page's view is created asynchronously; the first child of its container is expected
        // to be a RefreshView holding that category's results.
        Fragment page = ((MyFragmentPagerAdapter) ((ViewPager) s.findViewById(R.id.viewpager)).getAdapter()).getItem(index);
        waitUntil("page " + index, () -> page.getView() != null);
        return (RefreshView<?>) ((ViewGroup) page.getView().findViewById(R.id.container)).getChildAt(0);
    }

    @Test
    public void completionsHistoryAndHotList() {
        // Eleven stored terms with 人工 at index 5; the list shows only the first ten, k0 to k4, 人工
        // and k5 to k8, so k9 is hidden but still stored.
        List<String> old = new ArrayList<>(List.of("k0", "k1", "k2", "k3", "k4", "人工", "k5", "k6", "k7", "k8", "k9"));
        SPUtil.setString("history", String.join(",", old));
        SearchActivity s = searchFor("人工");
        assertEquals(old.subList(0, 10), history(s));
        assertEquals(View.GONE, s.findViewById(R.id.ll_history).getVisibility());
        View first = ((RecyclerView) s.findViewById(R.id.rv_search_complete)).getChildAt(0);
        Spanned name = (Spanned) ((TextView) first.findViewById(R.id.tv_search_name)).getText();
        // The first colour span in the first completion must cover exactly the typed 人工, in the
        // c_CB1400 colour.
        ForegroundColorSpan span = name.getSpans(0, name.length(), ForegroundColorSpan.class)[0];
        assertEquals(s.getColor(R.color.c_CB1400), span.getForegroundColor());
        assertEquals("人工", name.subSequence(name.getSpanStart(span), name.getSpanEnd(span)).toString());

        openResults(s, first::performClick);
        // The result header shows the whole completion that was picked, not just the typed text.
        assertEquals(name.toString(), ((TextView) s.findViewById(R.id.tv_search)).getText().toString());
        s.onBackPressed();
        // Going back returns to the completions with the typed text kept, and cancel then leaves
        // the search screen's completion mode.
        waitUntil("completions of the kept text", () -> shown(s, R.id.rv_search_complete));
        click(s.getWindow().getDecorView(), "取消");
        // The picked completion is put in front of the old history, making twelve stored terms;
        // the list still shows ten, the new term followed by k0 to k4, 人工 and k5 to k7.
        old.add(0, name.toString());
        assertEquals(String.join(",", old), SPUtil.getString("history"));
        assertEquals(old.subList(0, 10), history(s));

        // Clearing goes through a confirm dialog; afterwards the stored history is an empty string
        // and the delete control is hidden.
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
        // Searching again after clearing stores one term, which is why the delete control shows
        // once more after cancel.
        openResults(s, ((RecyclerView) s.findViewById(R.id.rv_search_complete)).getChildAt(0)::performClick);
        s.onBackPressed();
        waitUntil("completions kept again", () -> shown(s, R.id.rv_search_complete));
        click(s.getWindow().getDecorView(), "取消");
        assertTrue(shown(s, R.id.tv_delete));

        ((EditText) s.findViewById(R.id.et_search)).setText("人工");
        waitUntil("completions once more", () -> shown(s, R.id.rv_search_complete));
        // The clear icon empties the field, so the search tap that follows must be refused with a
        // toast.
        s.findViewById(R.id.iv_delete_search).performClick();
        click(s.getWindow().getDecorView(), "搜索");
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resultTabsPerCategoryAndDialogSwitches() {
        SearchActivity s = start(SearchActivity.class, new Intent());
        keyboardSearch(s, "人工智能");
        ViewPager pager = s.findViewById(R.id.viewpager);
        MyFragmentPagerAdapter pages = (MyFragmentPagerAdapter) pager.getAdapter();
        TabLayout tabLayout = s.findViewById(R.id.tablayout);
        // Three category tabs are expected, holding 2, 1 and 1 results in order.
        assertEquals(3, tabLayout.getTabCount());
        String[] tabs = {"推荐", "科技", "财经"};
        int[] found = {2, 1, 1};
        for (int i = 0; i < 3; i++) {
            assertEquals(tabs[i], tabLayout.getTabAt(i).getText().toString());
            Fragment page = pages.getItem(i);
            // The count is copied into a local because the lambda cannot capture the changing loop
            // index i.
            int n = found[i];
            waitUntil("results of " + tabs[i], () -> page.getView() != null
                    && ((RefreshView<?>) ((ViewGroup) page.getView().findViewById(R.id.container)).getChildAt(0))
                    .getRecyclerView().getAdapter().getItemCount() == n);
        }
        assertNotNull(text(pages.getItem(2).getView(), "人工智能产业投融资升温，上半年披露金额增长明显"));

        // The 更多 dialog lists the categories; choosing 财经 must move the pager to index 2 and close
        // the dialog.
        click(s.getWindow().getDecorView(), "更多");
        click(dialog().getWindow().getDecorView(), "财经");
        assertEquals(2, pager.getCurrentItem());
        assertFalse(dialog().isShowing());
        failsAndSettles(page(s, 2), true);
        failsAndSettles(page(s, 2), false);

        // Going back to the input and searching a term with no matches must build no tabs at all.
        s.onBackPressed();
        keyboardSearch(s, "没有这条新闻");
        assertEquals(0, ((TabLayout) s.findViewById(R.id.tablayout)).getTabCount());
        s.onBackPressed();
        keyboardSearch(s, "夏粮");
        // The page is looked up again because each search rebuilds the pager's fragments.
        RefreshView<?> first = page(s, 0);
        waitUntil("results of 夏粮", () -> first.getRecyclerView().getAdapter().getItemCount() == 1
                && text(first, "全国夏粮收购进度过半，多地小麦价格平稳") != null);
    }
}
