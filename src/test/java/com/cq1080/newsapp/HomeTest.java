/*
 * Tests of the home screen's category tabs: building them on first launch, merging saved tabs with
 * the stored city on later launches, the tab manager dialog's remove, add, reorder and jump, a
 * failed category request, and night mode switching. The home field holds the controller of the
 * latest launch. tabs() reads titles from its TabLayout, and saved() reads the SelectedTab rows
 * from LitePal, so most checks compare the two to prove each change in the dialog is stored in the
 * same order. launch must run before tabs, tabManager or drag, since all of them read home.
 */
package com.cq1080.newsapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cq1080.newsapp.activity.NightModeActivity;
import com.cq1080.newsapp.adapter.MyFragmentPagerAdapter;
import com.cq1080.newsapp.activity.SearchActivity;
import com.cq1080.newsapp.db.SelectedTab;
import com.cq1080.newsapp.utils.SPUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {

    /**
     * The controller is kept instead of the activity because switching night mode recreates
     * MainActivity; home.get() then returns the new instance.
     */
    private ActivityController<MainActivity> home;

    private MainActivity launch(int tabCount) {
        home = Robolectric.buildActivity(MainActivity.class).setup();
        // Tabs arrive from an async request, so the wait ends only once the expected count is
        // reached.
        waitUntil("tabs", () -> tabs().size() == tabCount);
        return home.get();
    }

    private List<String> tabs() {
        TabLayout tabLayout = home.get().findViewById(R.id.tablayout);
        List<String> titles = new ArrayList<>();
        // String.valueOf turns a null tab text into "null" instead of throwing.
        for (int i = 0; i < tabLayout.getTabCount(); i++) titles.add(String.valueOf(tabLayout.getTabAt(i).getText()));
        return titles;
    }

    private static List<String> saved() {
        List<String> names = new ArrayList<>();
        for (SelectedTab tab : LitePal.findAll(SelectedTab.class)) names.add(tab.getName());
        return names;
    }

    private static void saveTab(String id) {
        SelectedTab tab = new SelectedTab();
        tab.setId(id);
        // The name is set to the id, so rows that match no category still show something readable.
        tab.setName(id);
        tab.save();
    }

    private Dialog tabManager() {
        home.get().findViewById(R.id.iv_tab_more).performClick();
        // Runs the posted work so the dialog is shown before dialog() looks it up.
        idle(0);
        return dialog();
    }

    @Test
    public void firstLaunchShowsEveryCategoryAndTheSearchHint() {
        // isF set to true marks a first launch, which should show every category and then clear
        // the flag.
        SPUtil.setBooleanSystem("isF", true);
        MainActivity main = launch(5);
        assertEquals(List.of("推荐", "科技", "体育", "财经", "娱乐"), tabs());
        assertFalse(SPUtil.getBooleanSystem("isF"));
        assertEquals(tabs(), saved());
        assertEquals("人工智能", String.valueOf(((TextView) main.findViewById(R.id.tv_search)).getHint()));
        main.findViewById(R.id.ll_search).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("人工智能", search.getStringExtra("keyword"));
    }

    @Test
    public void failedCategoryRequestEndsTheLoading() {
        // Port 1 on loopback refuses connections, so the category request fails at once.
        System.setProperty("newsapp.api", "http://127.0.0.1:1");
        home = Robolectric.buildActivity(MainActivity.class).setup();
        // The loading dialog must exist and already be dismissed, showing that a failure still
        // ends the loading.
        waitUntil("the loading to end", () -> dialog() != null && !dialog().isShowing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nextLaunchMergesSavedTabsAndTheManagerKeepsTwo() {
        saveTab("4");
        saveTab("99");
        // Four rows are saved, but three tabs are expected: 4 and 2 appear as category titles, 99
        // has no tab, and the 上海 slot shows the stored city 北京.
        saveTab("上海");
        saveTab("2");
        SPUtil.setString("city", "北京");
        launch(3);
        assertEquals(List.of("财经", "北京", "科技"), tabs());
        Dialog manager = tabManager();
        RecyclerView offered = manager.findViewById(R.id.rv_tab);
        // Of five categories, 财经 and 科技 are selected, which leaves 推荐, 体育 and 娱乐 on offer.
        assertEquals(3, offered.getAdapter().getItemCount());
        assertNotNull(text(offered, "推荐"));
        assertNotNull(text(offered, "娱乐"));
        click(manager.getWindow().getDecorView(), "编辑");
        // In edit mode, tapping a selected tab removes it, and it then appears in the offered
        // grid.
        click(manager.getWindow().getDecorView(), "北京");
        assertNotNull(text(offered, "北京"));
        click(manager.getWindow().getDecorView(), "财经");
        // With only 财经 and 科技 left, removing one more is refused, so both tabs and their stored
        // rows stay.
        assertEquals("至少保留两个标签", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("财经", "科技"), tabs());
        assertEquals(tabs(), saved());
    }

    @Test
    public void tabManagerRemovesAddsReordersAndJumps() {
        SPUtil.setBooleanSystem("isF", true);
        MainActivity main = launch(5);
        Dialog manager = tabManager();
        View root = manager.getWindow().getDecorView();
        click(root, "编辑");
        click(root, "体育");
        assertEquals(List.of("推荐", "科技", "财经", "娱乐"), tabs());
        assertEquals(tabs(), saved());
        click(root, "体育");
        // A re-added tab goes to the end of the list, not back to its old place.
        assertEquals(List.of("推荐", "科技", "财经", "娱乐", "体育"), tabs());
        click(root, "保存");
        RecyclerView grid = manager.findViewById(R.id.recyclerview);
        // Moving position 4 to 0 puts 体育 first and shifts the other four one place right.
        drag(grid, 4, 0);
        assertEquals(List.of("体育", "推荐", "科技", "财经", "娱乐"), tabs());
        assertEquals(tabs(), saved());
        click(root, "财经");
        assertFalse(manager.isShowing());
        ViewPager pager = main.findViewById(R.id.viewpager);
        // After 保存, tapping 财经 closes the dialog and selects its page, index 3 in the new order.
        assertEquals(3, pager.getCurrentItem());
        View page = ((MyFragmentPagerAdapter) pager.getAdapter()).getItem(3).getView();
        waitUntil("财经's news on its page", () -> text(page, "人民币汇率保持基本稳定，外汇储备规模回升") != null);
    }

    /** ItemTouchHelper's drag of from onto to (a real drag here keeps it auto-scrolling forever). */
    private static void drag(RecyclerView grid, int from, int to) {
        try {
            // Takes the ItemTouchHelper to be the last decoration on the grid.
            ItemTouchHelper helper = (ItemTouchHelper) grid.getItemDecorationAt(grid.getItemDecorationCount() - 1);
            // The callback is private, so reflection reads mCallback to drive onMove and clearView
            // directly.
            java.lang.reflect.Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
            field.setAccessible(true);
            ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) field.get(helper);
            RecyclerView.ViewHolder held = grid.findViewHolderForAdapterPosition(from);
            assertTrue(callback.isLongPressDragEnabled());
            callback.onMove(grid, held, grid.findViewHolderForAdapterPosition(to));
            // clearView follows onMove as at the end of a real drag, and the tab order and stored
            // rows are checked only after it.
            callback.clearView(grid, held);
            idle(0);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become test failures rather than checked exceptions.
            throw new AssertionError(e);
        }
    }

    @Test
    public void nightModeFromHomeMenuAndMineSwitch() {
        SPUtil.setBooleanSystem("isF", true);
        MainActivity main = launch(5);
        main.findViewById(R.id.iv_menu).performClick();
        idle(0);
        // The menu opens a PopupWindow, which is reached through the application shadow rather
        // than the activity.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_mode).performClick();
        assertTrue(SPUtil.getBooleanSystem("isNight"));
        next(main, NightModeActivity.class);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The recreated activity is a new instance, so main is swapped for the one the controller
        // now holds.
        assertNotSame(main, home.get());
        main = home.get();
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        click(main.getWindow().getDecorView(), "我的");
        View nightSwitch = main.findViewById(R.id.sw_night_mode);
        // The switch on 我的 starts out selected, matching the night state set from the menu.
        assertTrue(nightSwitch.isSelected());
        nightSwitch.performClick();
        assertFalse(SPUtil.getBooleanSystem("isNight"));
        next(main, NightModeActivity.class);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(Configuration.UI_MODE_NIGHT_NO, home.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }
}
