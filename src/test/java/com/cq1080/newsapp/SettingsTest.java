/*
 * Checks the settings screen opened from the signed-in Mine tab. The message switch must keep its
 * state after leaving and reopening, and clearing the cache must delete files and drop the MB
 * size. The version and privacy pages must show their content. Signing out and closing the account
 * must each clear the stored login state and finish the main screen.
 */
package com.cq1080.newsapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.cq1080.newsapp.net.APIService;
import com.cq1080.newsapp.utils.SPUtil;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends SignedInTest {

    @Test
    public void cacheVersionAndPrivacy() throws Exception {
        mine(null);
        File old = new File(main.getCacheDir(), "old");
        // A 3 MB file makes the cache size show in MB, so a size no longer ending in MB shows that
        // clearing worked.
        Files.write(old.toPath(), new byte[3 * 1024 * 1024]);
        click(root(), "设置");
        main.findViewById(R.id.sw_msg).performClick();
        main.findViewById(R.id.iv_base_back).performClick();
        idle(0);
        click(root(), "设置");
        assertTrue(main.findViewById(R.id.sw_msg).isSelected());
        TextView cache = main.findViewById(R.id.tv_cache);
        assertTrue(cache.getText().toString(), cache.getText().toString().endsWith("MB"));
        click(root(), "清除缓存");
        click(dialog().getWindow().getDecorView(), "确认");
        assertFalse(old.exists());
        assertFalse(cache.getText().toString(), cache.getText().toString().endsWith("MB"));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());

        click(root(), "版本信息");
        assertNotNull(text(root(), "版本号：1.8"));
        main.findViewById(R.id.iv_base_back).performClick();
        idle(0);
        click(root(), "隐私政策");
        WebView web = main.findViewById(R.id.webview);
        // The privacy page's URL is built from the server's base URL, so it changes with the
        // server that is started.
        assertEquals(server.baseUrl() + "/pages/privacy.html?id=2&type=0", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void logOutAndCloseAccount() throws Exception {
        mine(null);
        click(root(), "设置");
        click(root(), "退出登录");
        click(dialog().getWindow().getDecorView(), "确认");
        assertSignedOut();

        // Signing out starts a new MainActivity; mine signs in again on that instance so the
        // account can then be closed.
        mine(next(main, MainActivity.class));
        click(root(), "设置");
        click(root(), "注销账户");
        click(dialog().getWindow().getDecorView(), "确认");
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertSignedOut();
        assertNotNull(next(main, MainActivity.class));
    }

    /**
     * The token may be null or empty in APIService, but the stored token and user info must both
     * be empty strings.
     */
    private void assertSignedOut() {
        assertFalse(SPUtil.getBoolean("isLogin"));
        assertEquals("", SPUtil.getString("token"));
        assertEquals("", SPUtil.getString("userinfo"));
        assertTrue(APIService.token == null || APIService.token.isEmpty());
        assertTrue(main.isFinishing());
    }
}
