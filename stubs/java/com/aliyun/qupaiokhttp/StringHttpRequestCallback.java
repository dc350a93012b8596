/* Stand-in for the Aliyun short-video SDK (not served): plain stand-in of its HTTP helper. Receives the response of
 * HttpRequest on the main thread: onSuccess(body) for a 2xx answer, otherwise
 * onFailure(HTTP code, or -1 when no answer came, message). */
package com.aliyun.qupaiokhttp;

public class StringHttpRequestCallback {
    protected void onSuccess(String content) {
    }

    protected void onFailure(int errorCode, String msg) {
    }
}
