/*
 * Covers WeChat sign-in from the Mine tab without the WeChat app. Each test builds MainActivity,
 * dismisses the update dialog shown on start and opens the Mine tab. A sign-in is simulated by
 * starting WXEntryActivity with the extras the SDK would deliver, while MainActivity is paused.
 * After resuming, the test checks the user card, the stored token and the login flag. Other tests
 * check the signed-out login prompts and that cancelled or invalid answers store nothing.
 */
package com.cq1080.newsapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cq1080.newsapp.activity.MyCollectActivity;
import com.cq1080.newsapp.net.APIService;
import com.cq1080.newsapp.utils.SPUtil;
import com.cq1080.newsapp.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTest {

    /**
     * The update dialog appears asynchronously, so the test waits for it and dismisses it before
     * the Mine tap, which it would otherwise cover.
     */
    private static MainActivity mine(ActivityController<MainActivity> controller) {
        MainActivity main = controller.setup().get();
        waitUntil("the update offer", () -> dialog() != null);
        dialog().dismiss();
        click(main.getWindow().getDecorView(), "我的");
        return main;
    }

    /**
     * Expects the view to exist; a missing id would throw rather than count as hidden.
     */
    private static boolean shown(MainActivity main, int id) {
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** WeChat hands its answer to the app's callback as the SDK's MMessageActV2 does, checksum included. */
    private static void answer(SendAuth.Resp resp) {
        Bundle extras = new Bundle();
        // The response's fields go into the bundle first; the extras below identify the sender's
        // package and SDK version.
        resp.toBundle(extras);
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putInt("_mmessage_sdkVersion", Build.SDK_INT);
        extras.putString("_mmessage_appPackage", "com.tencent.mm");
        extras.putByteArray("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, Build.SDK_INT, "com.tencent.mm"));
        WXEntryActivity entry = start(WXEntryActivity.class, new Intent().putExtras(extras));
        // Callers assert only after the entry screen has finished handling the answer.
        waitUntil("WeChat's answer handled", entry::isFinishing);
    }

    @Test
    public void signedOutMineAsksForLoginAndWeChatIsMissing() {
        MainActivity main = mine(Robolectric.buildActivity(MainActivity.class, new Intent()));
        assertTrue(shown(main, R.id.rl_wx_login));
        assertFalse(shown(main, R.id.cl_user));
        // While signed out, each entry shows the login dialog instead of opening a screen;
        // dismissing first makes dialog() refer to the newly shown dialog.
        for (String entry : new String[]{"浏览历史", "我的收藏", "我的点赞"}) {
            dialog().dismiss();
            click(main.getWindow().getDecorView(), entry);
            assertTrue(entry, dialog().isShowing() && dialog().findViewById(R.id.iv_login) != null);
        }
        assertNull(shadowOf(main).getNextStartedActivity());
        dialog().findViewById(R.id.iv_login).performClick();
        // WeChat is not installed in the test environment, so the login tap must end in the
        // missing-WeChat toast.
        assertEquals("你还没有安装微信！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatResponseSignsInAndMineShowsTheUser() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent());
        MainActivity main = mine(controller);
        // MainActivity is paused during the answer and resumed afterwards, so the Mine tab picks
        // up the sign-in on resume.
        controller.pause();

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "abc";
        answer(resp);
        // The stored profile's openid comes from the code abc, giving openid_abc.
        assertTrue(SPUtil.getString("userinfo").contains("\"openid\":\"openid_abc\""));

        controller.resume();
        waitUntil("the user card", () -> shown(main, R.id.cl_user)
                && "微信用户abc".equals(((TextView) main.findViewById(R.id.tv_nickname)).getText().toString()));
        assertFalse(shown(main, R.id.rl_wx_login));
        assertTrue(SPUtil.getBoolean("isLogin"));
        assertFalse(SPUtil.getString("token").isEmpty());
        // The token must match in both places, the stored preferences and the in-memory token used
        // by requests.
        assertEquals(SPUtil.getString("token"), APIService.token);

        click(main.getWindow().getDecorView(), "我的收藏");
        Intent collect = shadowOf(main).getNextStartedActivity();
        assertEquals(MyCollectActivity.class.getName(), collect.getComponent().getClassName());
        // The favourites entry opens MyCollectActivity with type 2.
        assertEquals(2, collect.getIntExtra("type", 0));
    }

    @Test
    public void weChatResponseOnSettingsTurnsItsLoginIntoLogout() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent());
        MainActivity main = mine(controller);
        click(main.getWindow().getDecorView(), "设置");
        // Before sign-in, settings offers 立即登录; after sign-in, the same place must offer 退出登录 and
        // the close-account button.
        assertNotNull(text(main.getWindow().getDecorView(), "立即登录"));
        controller.pause();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "abc";
        answer(resp);

        controller.resume();
        waitUntil("signed in", () -> SPUtil.getBoolean("isLogin") && text(main.getWindow().getDecorView(), "退出登录") != null);
        assertTrue(shown(main, R.id.btn_close_account));
        click(main.getWindow().getDecorView(), "退出登录");
        assertNotNull(text(dialog().getWindow().getDecorView(), "是否确定退出"));
    }

    @Test
    public void cancelledOrRejectedWeChatAnswerStoresNothing() {
        // One answer carries a cancel error code and the other a code the server rejects; neither
        // may leave stored user info.
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        answer(cancelled);
        SendAuth.Resp badCode = new SendAuth.Resp();
        badCode.code = "not a code";
        answer(badCode);
        assertEquals("", SPUtil.getString("userinfo"));
    }
}
