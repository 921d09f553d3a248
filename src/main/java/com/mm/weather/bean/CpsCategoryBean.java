package com.mm.weather.bean;

import com.xuexiang.xhttp2.model.ApiResult;

import java.util.List;

/**
 * Product categories of /api/cps (api /product/category), with the server keys error, message and
 * data.
 */
public class CpsCategoryBean<T> extends ApiResult<T> {

    private int error;
    private String message;
    private T data;

    public static class Data {

        private List<CategoryListDTO> category_list;

        public List<CategoryListDTO> getCategory_list() {
            return category_list;
        }
    }

    public static class CategoryListDTO {

        private int id;
        /**
         * A path such as "a/b/c"; the tab shows the last part.
         */
        private String name;
        private boolean select;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean getSelect() {
            return select;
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
