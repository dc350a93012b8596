/*
 * Envelope read by HttpUtil: code is compared with HttpUtil.SUCCESS, msg becomes the error text,
 * and data goes to the subscriber.
 */
package com.torvomex.nongye.retrofit.models;

/**
 * 服务器统一返回格式：{"code":200,"msg":"...","data":[...]}，data 总是一个列表。
 */
public class HttpResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
