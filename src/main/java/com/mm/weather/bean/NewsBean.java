/*
 * Response wrapper for a news payload of caller-chosen type T, with DataBean describing one item.
 * The error and message fields back the ApiResult code, message and success checks, and success
 * means error equals 0.
 */
package com.mm.weather.bean;

import com.xuexiang.xhttp2.model.ApiResult;

import java.util.List;

public class NewsBean<T> extends ApiResult<T> {

    private T data;
    private int error;
    private String message;

    /**
     * Only imagescount has a setter, so it is the one field callers can change through the API.
     * The images getter returns the stored list itself, not a copy.
     */
    public static class DataBean {
        private String id;
        private String title;
        private String intro;
        private String url;
        private String typeid;
        private String typename;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public String getUrl() {
            return url;
        }

        public String getTypeid() {
            return typeid;
        }

        public String getTypename() {
            return typename;
        }

        public int getImagescount() {
            return imagescount;
        }

        public void setImagescount(int imagescount) {
            this.imagescount = imagescount;
        }

        public String getImage() {
            return image;
        }

        public List<String> getImages() {
            return images;
        }

        /**
         * These fields are declared below the accessors. The int count defaults to 0 when never
         * set.
         */
        private int imagescount;
        private String image;
        private List<String> images;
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
