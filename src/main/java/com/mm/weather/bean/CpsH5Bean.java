package com.mm.weather.bean;

import com.xuexiang.xhttp2.model.ApiResult;

/**
 * Shop page of /api/cps (api /aggregate/h5): its link and a share command, with the server keys
 * error, message and data.
 */
public class CpsH5Bean<T> extends ApiResult<T> {

    private int error;
    private String message;
    private T data;

    public static class Data {

        private String h5_page_link;
        private FullScreenDTO full_screen;

        public String getH5_page_link() {
            return h5_page_link;
        }

        public FullScreenDTO getFull_screen() {
            return full_screen;
        }
    }

    public static class FullScreenDTO {

        private String share_command;

        public String getShare_command() {
            return share_command;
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
