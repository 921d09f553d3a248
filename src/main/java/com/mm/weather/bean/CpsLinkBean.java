package com.mm.weather.bean;

import com.xuexiang.xhttp2.model.ApiResult;

/**
 * Deep link of a product of /api/cps (api /product/link), with the server keys error, message and
 * data.
 */
public class CpsLinkBean<T> extends ApiResult<T> {

    private int error;
    private String message;
    private T data;

    public static class Data {

        private String dy_deeplink;

        public String getDy_deeplink() {
            return dy_deeplink;
        }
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

    @Override
    public int getCode() {
        return error;
    }
}
