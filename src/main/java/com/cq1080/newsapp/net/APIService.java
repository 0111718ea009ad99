package com.cq1080.newsapp.net;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口: api() 给出 APIInterface, call() 在 io 线程请求, 在主线程回调.
 * 设置了系统属性 newsapp.api (如 "http://127.0.0.1:8080") 时, 发往 news-portal.example 和
 * api.weixin.qq.com 的请求改发到这个地址 (路径和参数不变); 没设置时不改.
 */
public class APIService {

    /** 登录后的 token, 非空时每个请求都带上 "token" 头 */
    public static String token;

    private static final String API_HOST = HttpUrl.get(APIInterface.BASE_URL).host();
    private static final String WX_HOST = "api.weixin.qq.com";

    private static OkHttpClient sClient;
    private static APIInterface sApi;

    public static void setToken(String token) {
        APIService.token = token;
    }

    public static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        Request.Builder builder = request.newBuilder();
                        String t = token;
                        if (t != null && t.length() > 0) {
                            builder.header("token", t);
                        }
                        // 每次请求时读取, 测试可以随时设置
                        HttpUrl target = apiOverride();
                        HttpUrl url = request.url();
                        if (target != null && (API_HOST.equals(url.host()) || WX_HOST.equals(url.host()))) {
                            builder.url(url.newBuilder()
                                    .scheme(target.scheme())
                                    .host(target.host())
                                    .port(target.port())
                                    .build());
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
        }
        return sClient;
    }

    private static HttpUrl apiOverride() {
        String api = System.getProperty("newsapp.api");
        if (api == null || api.length() == 0) {
            return null;
        }
        return HttpUrl.parse(api);
    }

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
                        if (api.getCode() == 1) {
                            callBack.onSuccess(api.getData());
                        } else {
                            callBack.onError(api.getMsg());
                            HandleException.getInstance().Handle(api.getMsg(), api.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e.getMessage());
                        HandleException.getInstance().Handle(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
