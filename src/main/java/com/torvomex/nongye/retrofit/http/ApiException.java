/*
 * Unchecked exception that pairs a server's non-success result code with its message; HttpUtil
 * throws it and ProgressSubscriber shows the message.
 */
package com.torvomex.nongye.retrofit.http;

/**
 * 服务器返回的非成功 code（如 410：授权信息未绑定手机号），message 为服务器的 msg。
 */
public class ApiException extends RuntimeException {
    private int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
