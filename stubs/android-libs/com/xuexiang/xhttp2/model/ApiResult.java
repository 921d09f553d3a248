/*
 * Replacement for XHttp2's ApiResult (the library is not served): the envelope of an API answer.
 * Beans override the getters to map their own field names onto it.
 */
package com.xuexiang.xhttp2.model;

public class ApiResult<T> {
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

    public boolean isSuccess() {
        return getCode() == 0;
    }
}
