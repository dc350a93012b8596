/*
 * Sends click-count statistics for home-page entries to the server. postClick turns a type key
 * into the matching Api.getDefault() observable, with a token map from MapUtils. It then
 * subscribes through HttpUtil, tied to the calling activity's lifecycle subject. stock posts a
 * timestamp, an MD5 sign and the token as form data to stock_url with a separate HTTP client. The
 * single instance is created lazily with double-checked locking.
 */
package com.torvomex.nongye.utils;

import android.content.Context;

import com.aliyun.qupaiokhttp.HttpRequest;
import com.aliyun.qupaiokhttp.RequestParams;
import com.aliyun.qupaiokhttp.StringHttpRequestCallback;
import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.base.MyApplication;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.http.Url;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.LogUtils;
import com.torvomex.nongye.retrofit.util.MapUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 点击计数统计
 */
public class ClickCountUtils {
    /**
     * volatile makes the double-checked lock in getInstance hand other threads a fully constructed
     * object, not a half-initialized one.
     */
    private volatile static ClickCountUtils instance = null;
    private ClickCountUtils(){

    }
    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static ClickCountUtils getInstance(){
        if (instance == null) {
            synchronized (ClickCountUtils.class) {
                if (instance == null) {
                    instance = new ClickCountUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Computed once, when the class is initialized. A later change to the base URL does not reach
     * this field unless the field is reassigned.
     */
    public static String stock_url = Url.getBaseUrl() + "/census/" + Constant.census_home_shake_first;
    /**
     * activity must be a BaseActivity, because it is cast further down. type is compared against
     * the census_home_* constants in Constant.
     */
    public void postClick(String type,Context activity){//点击计数管理
        // The request body is only the token map, so every entry endpoint receives the same
        // parameters.
        Map<String, String> map = MapUtils.createMapWithToken();
        Observable<HttpResult<List<Object>>> ob = null;
        // A String switch compares with equals. Case labels must be compile-time constants, so the
        // Constant fields used here must stay final and distinct.
        switch (type){
            case Constant.census_home_emotion:
                ob = Api.getDefault().home_emotion(map);
                break;
            case Constant.census_home_number:
                ob = Api.getDefault().home_number(map);
                break;
            case Constant.census_home_goods:
                ob = Api.getDefault().home_goods(map);
                break;
            case Constant.census_home_bean:
                ob = Api.getDefault().home_bean(map);
                break;
            case Constant.census_home_corn:
                ob = Api.getDefault().home_corn(map);
                break;
            case Constant.census_home_news:
                ob = Api.getDefault().home_news(map);
                break;
            case Constant.census_home_stock:
                ob = Api.getDefault().home_stock(map);
                break;
            case Constant.census_home_selfsale:
                ob = Api.getDefault().home_selfsale(map);
                break;
            case Constant.census_home_map:
                ob = Api.getDefault().home_map(map);
                break;
            case Constant.census_home_supply:
                ob = Api.getDefault().home_supply(map);
                break;
            case Constant.census_home_cms_top_first:
                ob = Api.getDefault().home_cms_top_first(map);
                break;
            case Constant.census_home_cms_hot_first:
                ob = Api.getDefault().home_cms_hot_first(map);
                break;
            case Constant.census_home_fast_news:
                ob = Api.getDefault().home_fast_news(map);
                break;
            case Constant.census_home_talk:
                ob = Api.getDefault().home_talk(map);
                break;
            default:
                break;
        }
        // The subscription is tagged "census" and ends when the activity's lifecycleSubject emits
        // DESTROY. A context that is not a BaseActivity throws ClassCastException here.
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(activity) {
            @Override
            protected void _onNext(List<Object> ls) {
                // A successful call only logs the type; the returned list is ignored.
                LogUtils.d("flag", "_onNext: "+"计数："+type);
            }
        }, "census", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) activity).lifecycleSubject, false, false,false);
    }

    public void stock(){
        RequestParams params = new RequestParams();
        // The time is read once so that request_time and the sign input use the same value. Two
        // separate reads could differ by a millisecond and the sign would no longer match the time
        // sent.
        long current = System.currentTimeMillis();
        params.addFormDataPart("request_time",current+"");
        // The sign is the MD5 of the decimal time string followed by a fixed suffix. The receiver
        // can recompute it from request_time.
        params.addFormDataPart("sign", MD5Utils.getMD5(current+"SIGN_SALT_PLACEHOLDER"));
        params.addFormDataPart("token", MyApplication.getInstances().getToken());
        // The success callback only calls super, so the response content is not used.
        HttpRequest.post(stock_url,params,new StringHttpRequestCallback(){
            @Override
            protected void onSuccess(String content) {
                super.onSuccess(content);
            }
        });
    }
}
