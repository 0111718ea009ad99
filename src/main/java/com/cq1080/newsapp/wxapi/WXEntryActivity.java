/*
 * Entry point for WeChat open SDK callbacks: each incoming intent is handed to the SDK, which
 * calls onReq or onResp on this activity. Only a successful SendAuth response starts any work. A
 * background thread runs the two WeChat web API calls, and the main thread then stores the result
 * and finishes.
 */
package com.cq1080.newsapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cq1080.newsapp.net.APIService;
import com.cq1080.newsapp.utils.SPUtil;
import com.cq1080.newsapp.utils.WeChatUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 微信回调: 授权成功后用 code 换 access_token, 再取用户信息, 存为 SP 的 "userinfo"
 * (首页、我的、设置、详情页用它调 otherLogin 登录). 失败或取消什么都不存. 处理完即关闭.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false argument turns off the SDK's signature check for this handle.
        api = WXAPIFactory.createWXAPI(this, WeChatUtil.APP_ID, false);
        // If the SDK cannot handle the intent, no callback will come, so the activity closes at
        // once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest callback intent.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not served; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            String code = ((SendAuth.Resp) resp).code;
            // 网络请求放到子线程, 结果回主线程保存并关闭
            new Thread(() -> {
                String userinfo = fetchUserInfo(code);
                runOnUiThread(() -> {
                    // A null result means some step failed; any earlier "userinfo" value stays as
                    // it was.
                    if (userinfo != null) {
                        SPUtil.setString("userinfo", userinfo);
                    }
                    finish();
                });
            }).start();
        } else {
            // 用户取消、拒绝或其他错误
            finish();
        }
    }

    /**
     * code -> access_token + openid -> 用户信息 JSON; 任何一步失败返回 null
     */
    private static String fetchUserInfo(String code) {
        try {
            HttpUrl tokenUrl = HttpUrl.get("https://api.weixin.qq.com/sns/oauth2/access_token").newBuilder()
                    .addQueryParameter("appid", WeChatUtil.APP_ID)
                    .addQueryParameter("secret", WeChatUtil.APP_SECRET)
                    .addQueryParameter("code", code)
                    .addQueryParameter("grant_type", "authorization_code")
                    .build();
            JSONObject token = new JSONObject(get(tokenUrl));
            // optInt defaults to 0, so a body without errcode counts as success as long as it
            // carries access_token.
            if (token.optInt("errcode", 0) != 0 || !token.has("access_token")) {
                return null;
            }

            // openid is read with getString, which throws if it is absent; the catch below turns
            // that into null.
            HttpUrl userUrl = HttpUrl.get("https://api.weixin.qq.com/sns/userinfo").newBuilder()
                    .addQueryParameter("access_token", token.getString("access_token"))
                    .addQueryParameter("openid", token.getString("openid"))
                    .build();
            String userinfo = get(userUrl);
            JSONObject json = new JSONObject(userinfo);
            // The profile must name an openid, or it is not returned.
            if (json.optInt("errcode", 0) != 0 || !json.has("openid")) {
                return null;
            }
            // The raw response text is returned as received, not a re-serialized JSONObject.
            return userinfo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String get(HttpUrl url) throws Exception {
        Request request = new Request.Builder().url(url).get().build();
        // try-with-resources closes the response. The body is returned whatever the HTTP status,
        // and the JSON checks in fetchUserInfo decide.
        try (Response response = APIService.client().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
