/*
 * Sends requests through HttpUtil.toSubscribe to the server that ServerTest starts, and checks
 * what reaches the subscriber: a parsed city list, an ApiException for an error answer, and the
 * toast shown when there is no network. Each test builds a subscriber that adds onNext values to
 * received and errors to errors. Answers arrive on worker threads, so idleUntil runs the main
 * looper until answered sees an entry in either list. keepError decides whether
 * ProgressSubscriber's own onError also runs.
 */
package com.torvomex.nongye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.torvomex.nongye.greendao.City;
import com.torvomex.nongye.retrofit.http.Api;
import com.torvomex.nongye.retrofit.http.ApiException;
import com.torvomex.nongye.retrofit.http.HttpUtil;
import com.torvomex.nongye.retrofit.http.ProgressSubscriber;
import com.torvomex.nongye.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.nongye.retrofit.util.MapUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.subjects.PublishSubject;

public class NetworkTest extends ServerTest {
    private final List<Object> received = new ArrayList<>();
    private final List<Throwable> errors = new ArrayList<>();
    /**
     * Becomes true on the first value or the first error, so a test stops waiting whichever way
     * its request ends.
     */
    private final Callable<Boolean> answered = new Callable<Boolean>() {
        @Override
        public Boolean call() {
            return !received.isEmpty() || !errors.isEmpty();
        }
    };

    /**
     * With keepError true the test inspects the error itself; with false the base class's error
     * handling runs too, which is where the no-network toast comes from.
     */
    private <T> ProgressSubscriber<T> subscriber(final boolean keepError) {
        return new ProgressSubscriber<T>(RuntimeEnvironment.getApplication()) {
            @Override
            protected void _onNext(T t) {
                received.add(t);
            }

            @Override
            public void onError(Throwable e) {
                if (!keepError) {
                    super.onError(e);
                }
                // Recorded in both cases, so answered turns true even when super.onError runs.
                errors.add(e);
            }
        };
    }

    @Test
    public void requestReturnsWhatTheServerHolds() throws Exception {
        HttpUtil.getInstance().toSubscribe(Api.getDefault().cityList(MapUtils.createMap()), this.<List<City>>subscriber(true),
                "citylists", ActivityLifeCycleEvent.DESTROY, PublishSubject.<ActivityLifeCycleEvent>create(), false, false, false);
        idleUntil(answered);
        @SuppressWarnings("unchecked")
        List<City> cities = (List<City>) received.get(0);
        // Compares against the server's city collection, so the test follows the data file instead
        // of fixed counts or names.
        assertEquals(server.list("city").size(), cities.size());
        assertEquals(server.list("city").get(0).get("region_name"), cities.get(0).getRegion_name());
    }

    @Test
    public void errorAnswerReachesOnErrorWithCodeAndMessage() throws Exception {
        Map<String, String> params = MapUtils.createMap();
        // The password is not expected to match this phone, so the server answers with an error
        // code.
        params.put("phone", "13900000000");
        params.put("password", "nopass");
        HttpUtil.getInstance().toSubscribe(Api.getDefault().pwdLogin(params), subscriber(true),
                "", ActivityLifeCycleEvent.DESTROY, PublishSubject.<ActivityLifeCycleEvent>create(), false, false, false);
        idleUntil(answered);
        assertTrue(errors.get(0) instanceof ApiException);
        ApiException e = (ApiException) errors.get(0);
        // Only a code other than SUCCESS and a non-empty message are required, not particular
        // values.
        assertTrue(e.getCode() != HttpUtil.SUCCESS);
        assertTrue(e.getMessage().length() > 0);
    }

    @Test
    public void withoutNetworkTheDefaultErrorPathTellsToCheckIt() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network info makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Stopping the server as well makes the request itself fail.
        server.stop();
        // subscriber(false) lets ProgressSubscriber.onError run, which shows the toast checked
        // below.
        HttpUtil.getInstance().toSubscribe(Api.getDefault().config(MapUtils.createMap()), subscriber(false),
                "", ActivityLifeCycleEvent.DESTROY, PublishSubject.<ActivityLifeCycleEvent>create(), false, false, false);
        idleUntil(answered);
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
    }
}
