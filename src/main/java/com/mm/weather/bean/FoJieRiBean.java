package com.mm.weather.bean;

import com.xuexiang.xhttp2.model.ApiResult;

/**
 * Buddhist festivals of /api/mini/jieri, with the server keys error, message and data.
 */
public class FoJieRiBean<T> extends ApiResult<T> {

    private int error;
    private String message;
    private T data;

    /**
     * One festival: its name and its date (yyyy-MM-dd).
     */
    public static class DataDTO {

        private String name;
        private String date;

        public String getName() {
            return name;
        }

        public String getDate() {
            return date;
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
