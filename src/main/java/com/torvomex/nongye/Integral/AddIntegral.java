/*
 * Records a points entry on the server for a given record id and ignores the reply. The class is a
 * lazily built singleton. addIntegral builds a parameter map that already carries the token, adds
 * ir_id, and hands the request to HttpUtil. The subscription is tied to the calling activity's
 * lifecycle, so the context passed in must be a BaseActivity.
 */
package com.torvomex.nongye.Integral;

import android.content.Context;

import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class AddIntegral {

    /**
     * volatile is needed for the double-checked locking below, so no thread can see a half-built
     * instance.
     */
    private static volatile AddIntegral instance;

    public static AddIntegral getInstance() {
        if (instance == null)
            synchronized (AddIntegral.class) {
                // This second check inside the lock keeps two threads that both passed the first
                // check from each creating an instance.
                if (instance == null)
                    instance = new AddIntegral();
            }
        return instance;
    }


    //添加积分
    public void addIntegral(Context context,String ir_id) {
        Map<String, String> params = MapUtils.createMapWithToken();
        params.put("ir_id",ir_id);
        Observable<HttpResult<List<Object>>> observable = Api.getDefault().addIntegralLog(params);

        // The context is cast to BaseActivity to reach its lifecycleSubject, so any other Context
        // throws ClassCastException here. The subscription is bound to the DESTROY event.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<Object>>(context) {
            @Override
            protected void _onNext(List<Object> list) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, "addIntegralLog", ActivityLifeCycleEvent.DESTROY, ((BaseActivity) context).lifecycleSubject, false, false, false);

    }
}
