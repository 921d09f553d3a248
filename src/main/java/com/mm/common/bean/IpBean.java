package com.mm.common.bean;

import com.xuexiang.xhttp2.model.ApiResult;

/**
 * ApiResult wrapper for error/message/data responses, where error 0 means success.
 */
public class IpBean<T> extends ApiResult<T> {

    private T data;
    private int error;
    private String message;

    @Override
    public int getCode() {
        return error;
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public String getMsg() {
        return message;
    }

    @Override
    public boolean isSuccess() {
        return error == 0;
    }

    /**
     * The data of an answer that carries nothing the app reads.
     */
    public static class Bean {
    }
}
