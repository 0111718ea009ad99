/*
 * Base class for the Robolectric tests. Before each test it starts a local NewsPortalServer,
 * points the "newsapp.api" property at it, and clears the token and cached type lists. After each
 * test it finishes every activity and stops the server. Its helpers drive the main looper by hand:
 * idle advances its clock, and waitUntil alternates idling with real sleeps so work on other
 * threads can finish. start, next, click and find let a test open screens and act on views by
 * their text.
 */
package com.cq1080.newsapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cq1080.newsapp.common.ActivityCollector;
import com.cq1080.newsapp.net.APIService;
import com.cq1080.newsapp.stub.NewsPortalServer;
import com.cq1080.newsapp.utils.SPUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Common ground of the tests: the server stand-in on 127.0.0.1 for each test, the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected NewsPortalServer server;

    @Before
    public void startServer() {
        // A new server is started for each test, so nothing one test stored on it is seen by the
        // next.
        server = NewsPortalServer.start();
        System.setProperty("newsapp.api", server.baseUrl());
        // The empty token and null type lists clear what an earlier test in the same process left
        // in these statics.
        APIService.setToken("");
        App.setTypeList(null);
        App.setAllTypeList(null);
        // Granted up front so screens that need storage or the camera do not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void stopServer() {
        // Activities are finished and the looper drained before the server stops, so their destroy
        // callbacks run while it is still up.
        ActivityCollector.finishAll();
        idle(0);
        server.stop();
        System.clearProperty("newsapp.api");
    }

    /** Runs the main looper for the given time of its clock. */
    protected static void idle(long millis) {
        // idleFor moves the looper clock forward and runs tasks due in that span; idle then runs
        // whatever those tasks posted for now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets io threads answer and the main looper run until the condition holds (at most 10 s). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // Each pass advances the looper clock 50 ms and sleeps 20 ms of real time, so 500 passes
        // give 10 s of sleep and 25 s of looper time.
        for (int i = 0; i < 500; i++) {
            idle(50);
            // The condition is checked after idling, so even a condition that is already true
            // costs one 50 ms idle.
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** A signed-in user as the app keeps it: the WeChat profile, the token and the login flag. */
    protected void signIn(String code) throws Exception {
        // Makes the same two requests as WXEntryActivity.fetchUserInfo against the test server and
        // stores the raw profile under "userinfo". No token or login flag is written here, so
        // callers wait for the app itself to set "isLogin".
        okhttp3.Response token = APIService.client().newCall(new okhttp3.Request.Builder()
                .url(server.baseUrl() + "/sns/oauth2/access_token?appid=a&secret=s&code=" + code
                        + "&grant_type=authorization_code").build()).execute();
        com.google.gson.JsonObject t = new com.google.gson.Gson().fromJson(token.body().string(),
                com.google.gson.JsonObject.class);
        okhttp3.Response info = APIService.client().newCall(new okhttp3.Request.Builder()
                .url(server.baseUrl() + "/sns/userinfo?access_token=" + t.get("access_token").getAsString()
                        + "&openid=" + t.get("openid").getAsString()).build()).execute();
        SPUtil.setString("userinfo", info.body().string());
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start, post-create, resume and visible; idle(0) then runs whatever
        // those posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(0);
        return activity;
    }

    /** The activity the app started last, itself started as the system would start it. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // The peek leaves the intent queued; getNextStartedActivity below then takes it off the
        // queue.
        waitUntil("an activity started by " + from, () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The intent is matched by its component's class name.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but started " + intent);
        }
        return start(type, intent);
    }

    /** With the server out of reach, a refresh (or load-more) of the list fails and must still come to rest. */
    protected static void failsAndSettles(RefreshLayout list, boolean loadMore) {
        String api = System.getProperty("newsapp.api");
        // Requests now go to port 1 on the loopback address, where nothing from the test listens,
        // so they fail.
        System.setProperty("newsapp.api", "http://127.0.0.1:1");
        // autoRefresh and autoLoadMore return false when the layout cannot start a refresh, which
        // is reported here as busy.
        if (!(loadMore ? list.autoLoadMore() : list.autoRefresh())) throw new AssertionError("list busy");
        // A full second of looper time lets the refresh animation reach the point where it fires
        // the request.
        idle(1000);
        waitUntil("the failed request to end", () -> list.getState() == RefreshState.None);
        System.setProperty("newsapp.api", api);
    }

    /** The first view of this type under root. */
    protected static <T> T find(View root, Class<T> type) {
        // The search is depth-first with each parent before its children, so the outermost match
        // wins.
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The visible view showing exactly this text, searched from root. */
    protected static TextView text(View root, String text) {
        // A view that is not VISIBLE hides its whole subtree from the search.
        if (root.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares characters, so styled text still matches the plain string.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static void click(View root, String text) {
        TextView view = text(root, text);
        if (view == null) throw new AssertionError("no view shows " + text);
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
        // Runs posted work so the click's effects are visible to the next assertion.
        idle(0);
    }
}
