package com.mm.weather.bean;

import com.xuexiang.xhttp2.model.ApiResult;

import java.util.List;

/**
 * One page of products of /api/cps (api /product/search), with the server keys error, message and
 * data.
 */
public class CpsGoodBean<T> extends ApiResult<T> {

    private int error;
    private String message;
    private T data;

    public static class Data {

        private List<ProductsDTO> products;
        /**
         * Number of products over all pages.
         */
        private int total;

        public List<ProductsDTO> getProducts() {
            return products;
        }

        public int getTotal() {
            return total;
        }
    }

    public static class ProductsDTO {

        private String title;
        private String cover;
        /**
         * Prices in cents; coupon_price 0 means no coupon.
         */
        private int price;
        private int coupon_price;
        /**
         * detail_url and ext are sent back to /product/link to get the deep link.
         */
        private String detail_url;
        private String ext;

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public int getPrice() {
            return price;
        }

        public int getCoupon_price() {
            return coupon_price;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public String getExt() {
            return ext;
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
