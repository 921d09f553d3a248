/*
 * Response envelope of the module configuration. ApiResult's data, message, success and code come
 * from the fields data, message and error, and success means error 0. The tree nests three
 * classes, each holding a list of the next. The two upper levels repeat the channel, disp, mid and
 * vcode strings, so visibility can be decided per tab and per module.
 */
package com.mm.weather.bean;

import com.xuexiang.xhttp2.model.ApiResult;

import java.io.Serializable;
import java.util.List;

/**
 * Module configuration tree, the same shape as NativeNewsTreeBean: Data (a tab) holds SubTypes (a
 * module), which hold SubDatas (entries). disp, vcode and channel decide whether a tab or module is
 * hidden.
 */
public class ModuleTreeBean<T> extends ApiResult<T> {

    /**
     * Read only through the overrides below; error feeds both isSuccess and getCode.
     */
    private int error;
    private String message;
    private T data;

    public static class Data {

        private String channel;
        private String disp;
        private String mid;
        private List<SubTypes> sub_types;
        private String vcode;

        public String getChannel() {
            return channel;
        }

        public String getDisp() {
            return disp;
        }

        public String getMid() {
            return mid;
        }

        public List<SubTypes> getSub_types() {
            return sub_types;
        }

        public String getVcode() {
            return vcode;
        }

        /**
         * SubTypes is nested in Data and SubDatas in SubTypes, all static, so each can be built
         * without an enclosing instance. Only these two inner levels are Serializable: a module
         * can be passed whole with its entries, while a Data tab cannot.
         */
        public static class SubTypes implements Serializable {

            private String channel;
            private String disp;
            private String mid;
            private List<SubDatas> sub_datas;
            private String typename;
            private String vcode;

            public String getChannel() {
                return channel;
            }

            public String getDisp() {
                return disp;
            }

            public String getMid() {
                return mid;
            }

            public List<SubDatas> getSub_datas() {
                return sub_datas;
            }

            public String getTypename() {
                return typename;
            }

            public String getVcode() {
                return vcode;
            }

            /**
             * Serializable like SubTypes, so a module's entry list goes along when the module is
             * serialized.
             */
            public static class SubDatas implements Serializable {

                private String appname;
                /**
                 * images and url are public as well as having getters, so other code can write
                 * them directly. appname and remark can only be read.
                 */
                public String images;
                private String remark;
                public String url;

                public String getAppname() {
                    return appname;
                }

                public String getImages() {
                    return images;
                }

                public String getRemark() {
                    return remark;
                }

                public String getUrl() {
                    return url;
                }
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
