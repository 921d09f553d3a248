/*
 * Response envelope of an article list. ApiResult's data, message, success and code are read from
 * the fields data, message and error, and success means error 0. DataDTO wraps the lists, and each
 * entry carries its category id and name, title, link, image and intro as strings.
 */
package com.mm.weather.bean;

import com.xuexiang.xhttp2.model.ApiResult;

import java.util.List;

/**
 * Article list of /api/mini/articlelist (almanac news, health rumours), with the server keys
 * error, message and data.
 */
public class LunarNewsBean<T> extends ApiResult<T> {

    private int error;
    private String message;
    private T data;

    public static class DataDTO {

        private List<ListsDTO> lists;

        public List<ListsDTO> getLists() {
            return lists;
        }

        public static class ListsDTO {

            /**
             * Each entry carries its own typeid and typename, both kept as text.
             */
            private String typeid;
            private String typename;
            private String title;
            private String url;
            private String image;
            private String intro;

            public String getTypeid() {
                return typeid;
            }

            public String getTypename() {
                return typename;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getImage() {
                return image;
            }

            public String getIntro() {
                return intro;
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
        // Success depends on error alone. Any non-zero value counts as failure whatever message
        // holds, and getCode passes that same value out.
        return error == 0;
    }

    @Override
    public int getCode() {
        return error;
    }
}
