/*
 * Declares the app's HTTP endpoints for Retrofit, which builds an implementation whose methods
 * each send a POST and return an RxJava Observable of the API wrapper typed for that endpoint.
 * Each call except the image upload takes a Map body, serialized by the converter set on the
 * Retrofit instance. The image upload sends a multipart form in which each map key names a part
 * and each RequestBody is its content. VersionInfoFragment calls getAppVersion on the object from
 * APIService.api() and hands the resulting Observable to APIService.call with an OnCallBack.
 */
package com.cq1080.newsapp.net;

import com.cq1080.newsapp.bean.Ad;
import com.cq1080.newsapp.bean.Basic;
import com.cq1080.newsapp.bean.Citys;
import com.cq1080.newsapp.bean.Feedback;
import com.cq1080.newsapp.bean.FeedbackDetails;
import com.cq1080.newsapp.bean.MyNews;
import com.cq1080.newsapp.bean.NewsDetail;
import com.cq1080.newsapp.bean.SearchResult;
import com.cq1080.newsapp.bean.TopSearch;
import com.cq1080.newsapp.bean.Type;
import com.cq1080.newsapp.bean.UserInfo;
import com.cq1080.newsapp.bean.Version;
import com.cq1080.newsapp.bean.WxUser;
import com.brirotia.refreshview.News;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface APIInterface {

    /**
     * Interface fields are implicitly public static final. This one is a compile-time constant,
     * which is why it can be concatenated inside the annotation values below.
     */
    String BASE_URL = "https://news-portal.example";

    // 获取基本信息
    @POST(BASE_URL+"/api/common/getBaseInfo")
    Observable<API<Basic>> getBaseInfo(@Body Map<Object, Object> map);

    // 获取启动广告
    @POST(BASE_URL+"/api/common/getStartAdvert")
    Observable<API<Ad>> getStartAdvert(@Body Map<Object, Object> map);

    // 获取城市列表
    @POST(BASE_URL+"/api/common/getCityList")
    Observable<API<Citys>> getCityList(@Body Map<Object, Object> map);

    // 获取用户信息
    @POST(BASE_URL+"/api/user/getUserInfo")
    Observable<API<UserInfo>> getUserInfo(@Body Map<Object, Object> map);

    // 用户点赞
    @POST(BASE_URL+"/api/user/userNewsLike")
    Observable<API<Object>> userNewsLike(@Body Map<Object, Object> map);

    // 用户收藏
    @POST(BASE_URL+"/api/user/userNewsCollect")
    Observable<API<Object>> userNewsCollect(@Body Map<Object, Object> map);

    // 获取反馈建议列表
    @POST(BASE_URL+"/api/user/getFeedbackList")
    Observable<API<List<Feedback>>> getFeedbackList(@Body Map<Object, Object> map);

    // 获取反馈信息
    @POST(BASE_URL+"/api/user/getFeedbackInfo")
    Observable<API<FeedbackDetails>> getFeedbackInfo(@Body Map<Object, Object> map);

    // 添加反馈信息
    @POST(BASE_URL+"/api/user/addFeedback")
    Observable<API<Object>> addFeedback(@Body Map<Object, Object> map);

    // 获取热搜信息
    @POST(BASE_URL+"/api/home/getHotNews")
    Observable<API<List<TopSearch>>> getHotNews(@Body Map<Object, Object> map);

    // 获取分类列表
    @POST(BASE_URL+"/api/home/getAllCategoryList")
    Observable<API<List<Type>>> getAllCategoryList(@Body Map<Object, Object> map);

    // 新闻列表
    @POST(BASE_URL+"/api/home/getNewsList")
    Observable<API<List<News>>> getNewsList(@Body Map<Object, Object> map);

    // 搜索自动补全
    @POST(BASE_URL+"/api/home/completionSearch")
    Observable<API<List<String>>> completionSearch(@Body Map<Object, Object> map);

    // 搜索新闻
    @POST(BASE_URL+"/api/home/searchNews")
    Observable<API<SearchResult>> searchNews(@Body Map<Object, Object> map);

    // 获取新闻详情
    @POST(BASE_URL+"/api/home/getNewsInfo")
    Observable<API<NewsDetail>> getNewsInfo(@Body Map<Object, Object> map);

    // 分享增加文章分享次数
    @POST(BASE_URL+"/api/home/shareNews")
    Observable<API<Object>> shareNews(@Body Map<Object, Object> map);

    // 第三方登录
    @POST(BASE_URL+"/api/handle/otherLogin")
    Observable<API<WxUser>> otherLogin(@Body Map<Object, Object> map);

    // 用户点赞或收藏记录
    @POST(BASE_URL+"/api/user/getUserOperateNews")
    Observable<API<List<MyNews>>> getUserOperateNews(@Body Map<Object, Object> map);

    // 删除用户操作记录
    @POST(BASE_URL+"/api/user/deleteUserOperateNews")
    Observable<API<Object>> deleteUserOperateNews(@Body Map<Object, Object> map);

    // 修改用户信息
    @POST(BASE_URL+"/api/user/userModifyInfo")
    Observable<API<Object>> userModifyInfo(@Body Map<Object, Object> map);

    // 获取版本信息
    @POST(BASE_URL+"/api/handle/getAppVersion")
    Observable<API<Version>> getAppVersion(@Body Map<Object, Object> map);

    // 图片批量上传
    @Multipart
    @POST(BASE_URL+"/api/upload/uploadImg")
    Observable<API<List<String>>> uploadImgs(@PartMap() Map<String, RequestBody> params);

}
