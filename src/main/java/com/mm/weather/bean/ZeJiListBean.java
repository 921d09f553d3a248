/*
 * Wraps this server's reply for day-choosing words: data is a list of DataBean groups, each a name
 * with SubBean words and their info. The overrides map ApiResult's getters onto the server's own
 * keys.
 */
package com.mm.weather.bean;

import com.xuexiang.xhttp2.model.ApiResult;

import java.util.List;

/**
 * Groups of 宜 words for choosing a day, with the server keys error, message and data.
 */
public class ZeJiListBean<T> extends ApiResult<T> {

    /**
     * These fields hold the keys as the server sends them; the overrides below make error 0 mean
     * success, and error also serves as the code.
     */
    private int error;
    private String message;
    private T data;

    public static class DataBean {

        private String name;
        private List<SubBean> sub;

        public String getName() {
            return name;
        }

        public List<SubBean> getSub() {
            return sub;
        }

        public static class SubBean {

            private int id;
            private String word;
            private String info;

            public int getId() {
                return id;
            }

            public String getWord() {
                return word;
            }

            public String getInfo() {
                return info;
            }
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
