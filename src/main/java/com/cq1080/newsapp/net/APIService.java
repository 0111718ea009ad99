/*
 * Builds one lazily created OkHttp client and one Retrofit APIInterface on top of it, and runs
 * requests through call. Every request passes an interceptor that adds the token header when a
 * token is set and rewrites the host through redirect. url applies the same rewrite to plain
 * strings such as page or image addresses. call subscribes on the io scheduler, delivers on the
 * main thread and routes each result by code to onSuccess or onError.
 */
package com.cq1080.newsapp.net;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口: api() 给出 APIInterface, call() 在 io 线程请求, 在主线程回调.
 * 设置了系统属性 newsapp.api (如 "http://127.0.0.1:8080") 时, 发往 HOSTS 里各个地址 (接口、网页和图片、
 * 微信接口) 的请求改发到这个地址 (路径和参数不变); 没设置时不改.
 */
public class APIService {

    /** 登录后的 token, 非空时每个请求都带上 "token" 头 */
    public static String token;

    /** 代码里写到的服务器地址: 接口, 协议页和头像, 反馈图片, 微信接口 */
    private static final List<String> HOSTS = Arrays.asList(HttpUrl.get(APIInterface.BASE_URL).host(),
            "portal.example", "newsapp.example", "api.weixin.qq.com");

    /**
     * Created on the first client() call and reused by api() and by the Glide module.
     */
    private static OkHttpClient sClient;
    private static APIInterface sApi;

    public static void setToken(String token) {
        APIService.token = token;
    }

    /**
     * synchronized so that two threads making the first call cannot build two clients.
     */
    public static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        Request.Builder builder = request.newBuilder();
                        // Read once into a local, so a concurrent setToken cannot change the value
                        // between the check and the header.
                        String t = token;
                        // A null or empty token sends no header.
                        if (t != null && t.length() > 0) {
                            builder.header("token", t);
                        }
                        // The rewrite runs for each request; with the property unset, the URL
                        // passes through unchanged.
                        return chain.proceed(builder.url(redirect(request.url())).build());
                    })
                    .build();
        }
        return sClient;
    }

    /** 按 newsapp.api 改写一个地址字符串, 和请求一样; 不是 HOSTS 里的地址原样返回 */
    public static String url(String url) {
        // A null or unparsable string comes back as it was given.
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        return parsed == null ? url : redirect(parsed).toString();
    }

    private static HttpUrl redirect(HttpUrl url) {
        // 每次请求时读取, 测试可以随时设置
        HttpUrl target = apiOverride();
        if (target == null || !HOSTS.contains(url.host())) {
            return url;
        }
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    private static HttpUrl apiOverride() {
        // A missing or empty property turns the rewrite off. A value HttpUrl cannot parse also
        // yields null here, which redirect treats the same way.
        String api = System.getProperty("newsapp.api");
        if (api == null || api.length() == 0) {
            return null;
        }
        return HttpUrl.parse(api);
    }

    /**
     * synchronized for the same reason as client(); the Retrofit instance is built on that shared
     * client.
     */
    public static synchronized APIInterface api() {
        if (sApi == null) {
            // APIInterface 用的都是完整地址, baseUrl 只是 Retrofit 要求的
            sApi = new Retrofit.Builder()
                    .baseUrl(APIInterface.BASE_URL + "/")
                    .client(client())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(APIInterface.class);
        }
        return sApi;
    }

    /**
     * code == 1 时把 data 交给 onSuccess (data 可能为 null), 否则把 msg 交给 onError;
     * 网络错误也走 onError. 失败同时交给 HandleException.
     */
    public static <T> void call(Observable<API<T>> observable, OnCallBack<T> callBack) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<API<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(API<T> api) {
                        // Any code other than 1 is a failure, even when data is present.
                        if (api.getCode() == 1) {
                            callBack.onSuccess(api.getData());
                        } else {
                            callBack.onError(api.getMsg());
                            // The caller's onError runs before the shared handler.
                            HandleException.getInstance().Handle(api.getMsg(), api.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() may be null, so onError can receive null.
                        callBack.onError(e.getMessage());
                        HandleException.getInstance().Handle(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
