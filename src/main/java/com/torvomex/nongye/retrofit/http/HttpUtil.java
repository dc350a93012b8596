/*
 * Runs a request observable and delivers its payload to a ProgressSubscriber. Each HttpResult is
 * unwrapped to its data, and any code other than SUCCESS becomes an ApiException that reaches the
 * subscriber's onError. If asked, the data is written to Hawk under a key before delivery.
 * Subscription happens on an io-pool thread and results are posted to the main looper. The chain
 * ends as soon as the lifecycle subject emits the chosen event, and the progress dialog is shown
 * on the calling thread before subscribing.
 */
package com.torvomex.nongye.retrofit.http;

import android.os.Handler;
import android.os.Looper;

import com.torvomex.nongye.retrofit.models.HttpResult;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.orhanobut.hawk.Hawk;

import java.util.concurrent.Executor;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * 发请求：在 io 线程请求，主线程回调，页面到达 event（如 DESTROY）时停止。
 */
public class HttpUtil {
    /** 服务器表示成功的 code */
    public static final int SUCCESS = 200;

    private static HttpUtil instance;
    /** 主线程：投递到主 Looper */
    private static final Scheduler MAIN = Schedulers.from(new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    });

    /**
     * Creates the shared instance on first call; it keeps no per-request state, so one instance
     * serves every request.
     */
    public static HttpUtil getInstance() {
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }

    /**
     * 调用方的 Observable 与 subscriber 的列表类型不总一致，这里按 data 原样交给 subscriber。
     *
     * @param cacheKey     isSave 时 data 按此键存入 Hawk
     * @param isSave       保存本次结果（分类、车型等固定列表）
     * @param forceRefresh 总是请求服务器；调用方只在 isSave 时传 true，没有先读缓存的调用
     * @param showProgress 请求期间显示进度框，取消进度框即取消请求
     */
    @SuppressWarnings("unchecked")
    public void toSubscribe(Observable<? extends HttpResult<?>> ob, ProgressSubscriber<?> subscriber, final String cacheKey,
                            final ActivityLifeCycleEvent event, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject,
                            final boolean isSave, boolean forceRefresh, boolean showProgress) {
        // The unchecked cast lets one map serve every payload type; the subscriber is cast the
        // same way below, so a subscriber whose type does not match the data is not caught at
        // compile time.
        Observable<Object> data = ((Observable<HttpResult<Object>>) ob).map(new Func1<HttpResult<Object>, Object>() {
            @Override
            public Object call(HttpResult<Object> result) {
                // Example: a response with code 410 throws ApiException(410, msg); Rx routes it to
                // onError, so no data is emitted or saved.
                if (result.getCode() != SUCCESS) {
                    throw new ApiException(result.getCode(), result.getMsg());
                }
                return result.getData();
            }
        });
        if (isSave) {
            // Chained after the map, so only successful payloads are cached, and the write happens
            // before the switch to the main thread.
            data = data.doOnNext(new Action1<Object>() {
                @Override
                public void call(Object o) {
                    Hawk.put(cacheKey, o);
                }
            });
        }
        // Only the matching lifecycle event ends the request; every other event is filtered out
        // and ignored.
        Observable<ActivityLifeCycleEvent> end = lifecycleSubject.filter(new Func1<ActivityLifeCycleEvent, Boolean>() {
            @Override
            public Boolean call(ActivityLifeCycleEvent e) {
                return e == event;
            }
        });
        if (showProgress) {
            subscriber.showProgressDialog();
        }
        // takeUntil sits after observeOn, so when the end event fires the subscriber gets
        // onCompleted, which closes the progress dialog.
        data.subscribeOn(Schedulers.io())
                .observeOn(MAIN)
                .takeUntil(end)
                .subscribe((Subscriber<Object>) subscriber);
    }
}
