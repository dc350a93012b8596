/* Stand-in for the Aliyun short-video demo's QupaiHttpFinal (not served): plain stand-in. It
 * builds the OkHttpClient that com.aliyun.qupaiokhttp.HttpRequest sends with. */
package com.aliyun.common.httpfinal;

import okhttp3.OkHttpClient;

public class QupaiHttpFinal {
    private static final QupaiHttpFinal INSTANCE = new QupaiHttpFinal();
    private OkHttpClient client;

    public static QupaiHttpFinal getInstance() {
        return INSTANCE;
    }

    public synchronized void initOkHttpFinal() {
        if (client == null) {
            client = new OkHttpClient();
        }
    }

    public synchronized OkHttpClient getOkHttpClient() {
        initOkHttpFinal();
        return client;
    }
}
