/*
 * Sends a single request that records an integral log entry for the current user and ignores the
 * response. A lazily created singleton holds no state, and addIntegral builds the parameter map
 * and hands the Retrofit observable to HttpUtil with a ProgressSubscriber. The subscription is
 * tied to the calling activity's lifecycle subject, ending at DESTROY.
 */
package com.torvomex.nongye.ui.home.bonus_point;

import android.content.Context;

import com.torvomex.nongye.base.BaseActivity;
import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.utils.UserInfoUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class AddIntegral{
    /**
     * volatile is needed for the double-checked locking below, so a thread that skips the
     * synchronized block never sees a partly built instance.
     */
    private static volatile AddIntegral instance;
    public static AddIntegral getInstance() {
        if(instance == null){
            synchronized (AddIntegral.class){
                if(instance == null){
                    instance=new AddIntegral();
                }
            }
        }
        return instance;
    }

    /**
     * The context must be a BaseActivity, because it is cast to reach lifecycleSubject; any other
     * Context throws ClassCastException before the request starts.
     */
    public void addIntegral( Context context){
        Map<String,String> params=new HashMap<>();
        // When no user id is stored, user_id is left out and only ir_id is sent.
        if(UserInfoUtils.getInstance().getUserId()!=null){
            params.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        // ir_id is always the fixed string "9", whatever the caller passes.
        params.put("ir_id","9");
        Observable<HttpResult<List<Object>>> ob = Api.getDefault().addIntegralLog(params);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<Object>>(context) {
            // The returned list is discarded, and errors get only the base subscriber's handling.
            @Override
            protected void _onNext(List<Object> ls) {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, "addIntegralLog", ActivityLifeCycleEvent.DESTROY,((BaseActivity)context).lifecycleSubject, false, false, false);
    }
}
