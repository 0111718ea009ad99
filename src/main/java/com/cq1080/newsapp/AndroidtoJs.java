/*
 * Lets page scripts in a WebView call into the app. Each of the two annotated methods takes a JSON
 * string, parses it with Gson and acts on it. share reports the item id to the server through
 * shareNews, then builds a WeChat webpage message and sends it to Moments or a chat; when an image
 * URL is given, it adds a 200x200 thumbnail fetched by getBitmap. jump starts either the news
 * detail screen or the web screen. All work uses the application context from App, so no activity
 * reference is held here.
 */
package com.cq1080.newsapp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.cq1080.newsapp.activity.AdActivity;
import com.cq1080.newsapp.activity.NewsDetailActivity;
import com.cq1080.newsapp.bean.Jump;
import com.cq1080.newsapp.bean.Share;
import com.cq1080.newsapp.net.APIService;
import com.cq1080.newsapp.net.OnCallBack;
import com.cq1080.newsapp.utils.APIUtil;
import com.cq1080.newsapp.utils.LogUtil;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class AndroidtoJs{

    /**
     * 分享
     */
    @JavascriptInterface
    public void share(String data) {
        LogUtil.e("TAG", data);
        Gson gson = new Gson();
        // fromJson throws on malformed JSON, which ends the call before anything is reported or
        // sent.
        Share share = gson.fromJson(data, Share.class);
        // The report goes out before the WeChat client check below, so it is sent even when
        // sharing then stops because the client is not installed.
        shareNews(share.getId());
        String appId = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(App.getContext(), appId);
        // 判断是否安装微信客户端
        if (!api.isWXAppInstalled()) {
            Toast.makeText(App.getContext(), "您还没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = share.getUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = share.getTitle();
        msg.description = share.getDescription();
        Bitmap bp;
        // A null or empty img skips the thumbnail, and the message is still sent without one.
        if (share.getImg() != null && share.getImg().length() > 0) {
            bp = getBitmap(share.getImg());
            // 图片加载失败时不设置缩略图
            if (bp != null) {
                // Scaled to a fixed 200x200 without keeping the aspect ratio, so an 800x400 image
                // is squashed into a square.
                bp = Bitmap.createScaledBitmap(bp, 200, 200, true);
                msg.setThumbImage(bp);
                bp.recycle();
            }
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        // Type 1 posts to Moments; any other value sends the page to a chat session.
        if (share.getType() == 1){
            req.scene = SendMessageToWX.Req.WXSceneTimeline; //发送到朋友圈 WXSceneTimeline,发送到会话 WXSceneSession
        }else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        api.sendReq(req);

    }

    /**
     * 上报分享
     */
    private void shareNews(String id){
        // The id is wrapped by APIUtil.requestMap, and both callbacks ignore the outcome, so a
        // failed report has no effect on the share.
        Map<Object, Object> map = new HashMap<>();
        map.put("id",id);
        APIService.call(APIService.api().shareNews(APIUtil.requestMap(map)), new OnCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    // 页面跳转
    @JavascriptInterface
    public void jump(String data){
        LogUtil.e("TAG","跳转"+data);
        Gson gson = new Gson();
        Jump jump = gson.fromJson(data, Jump.class);
        LogUtil.e("TAG","解析"+jump);
        // Type 1 opens the news detail screen by id. Any other type opens AdActivity with the url,
        // which gets a type theme suffix there because isStart is not set.
        if (jump.getType() == 1){
            Intent intent = new Intent(App.getContext(), NewsDetailActivity.class);
            intent.putExtra("id",jump.getId());
            // The application context is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getContext().startActivity(intent);
        }else {
            Intent intent = new Intent(App.getContext(), AdActivity.class);
            intent.putExtra("url",jump.getUrl());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getContext().startActivity(intent);
        }
    }



    /**
     * 使用UIL网络加载图片并缓存用于分享
     * @param url 图片网址
     * @return 加载到的图片
     */
    private Bitmap getBitmap(String url) {
        // 显示图片的配置
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(App.getContext()));
        // loadImageSync blocks until the image is downloaded or read from the memory or disk
        // cache, and returns null on failure, which share checks. JavascriptInterface calls run
        // off the UI thread, so the wait does not freeze the screen.
        return imageLoader.loadImageSync(url, options);
    }

}
