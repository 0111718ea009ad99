/*
 * Keeps one shared IWXAPI for WeChat login. regToWx creates it and listens for WeChat's refresh
 * broadcast, and callWx sends an authorisation request. regToWx must run before callWx, or api is
 * still null.
 */
package com.cq1080.newsapp.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Toast;

import com.cq1080.newsapp.App;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatUtil {


    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    private static IWXAPI api;

    public static void regToWx() {
        Context context = App.getContext();

        // api is assigned before the install check, so it exists even when regToWx returns early.
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);

        //判断是否安装微信
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "你还没有安装微信！", Toast.LENGTH_SHORT).show();
            return;
        }
        // registerApp runs only when this broadcast arrives, never directly in this method.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp(APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    public static void callWx() {
        final SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for access to the user's profile. WeChat returns state unchanged in
        // its response.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }


}
