/* Stand-in for the Aliyun short-video SDK (not served): plain stand-in of its HTTP helper. post() sends the fields as
 * a form (application/x-www-form-urlencoded) with okhttp on okhttp's own thread, using the client
 * of QupaiHttpFinal, and reports to the callback on the main thread. */
package com.aliyun.qupaiokhttp;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.common.httpfinal.QupaiHttpFinal;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRequest {
    public static void post(String url, RequestParams params, final StringHttpRequestCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (String[] field : params.formFields) {
            form.add(field[0], field[1] == null ? "" : field[1]);
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        final Handler main = new Handler(Looper.getMainLooper());
        QupaiHttpFinal.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(-1, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final boolean ok = response.isSuccessful();
                final String body;
                try {
                    body = response.body().string();
                } finally {
                    response.close();
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callback.onSuccess(body);
                        } else {
                            callback.onFailure(code, body);
                        }
                    }
                });
            }
        });
    }
}
