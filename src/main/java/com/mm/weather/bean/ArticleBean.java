package com.mm.weather.bean;

import com.xuexiang.xhttp2.model.ApiResult;

/**
 * Custom articles of /api/article/custom, with the server keys error, message and data.
 */
public class ArticleBean<T> extends ApiResult<T> {

    private int error;
    private String message;
    private T data;

    public static class Data {

        private String title;
        private String url;
        /**
         * Start and end of the time the article is shown, in epoch seconds.
         */
        private String fromtime;
        private String totime;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getFromtime() {
            return fromtime;
        }

        public String getTotime() {
            return totime;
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
