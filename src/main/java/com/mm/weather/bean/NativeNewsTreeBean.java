/*
 * Wraps a response whose payload, of caller-chosen type T, can be a three-level tree: each DataDTO
 * holds a list of SubTypesDTO, and each SubTypesDTO holds a list of SubDatasDTO leaves. The error,
 * message and data fields back the ApiResult accessors, so code written against ApiResult reads
 * success, code and message from them. The private fields have no setters, so the public API only
 * reads them.
 */
package com.mm.weather.bean;

import com.xuexiang.xhttp2.model.ApiResult;

import java.io.Serializable;
import java.util.List;

public class NativeNewsTreeBean<T> extends ApiResult<T> {

    private int error;
    private String message;
    private T data;

    /**
     * Top tree level. Unlike the two nested classes it does not implement Serializable, so a
     * DataDTO cannot go through Java object serialization even though its children can.
     */
    public static class DataDTO {

        private String channel;
        private String disp;
        private String fid;
        private String images;
        private String mid;
        private List<SubTypesDTO> sub_types;
        private String typename;
        private String vcode;

        public String getChannel() {
            return channel;
        }

        public String getDisp() {
            return disp;
        }

        public String getFid() {
            return fid;
        }

        public String getImages() {
            return images;
        }

        public String getMid() {
            return mid;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it show up in
         * this DataDTO. It is null when no subtypes were filled in.
         */
        public List<SubTypesDTO> getSub_types() {
            return sub_types;
        }

        public String getTypename() {
            return typename;
        }

        public String getVcode() {
            return vcode;
        }

        public static class SubTypesDTO implements Serializable {

            private String channel;
            private String disp;
            private String fid;
            private String images;
            private String mid;
            private List<SubDatasDTO> sub_datas;
            private String typename;
            private String vcode;

            public String getChannel() {
                return channel;
            }

            public String getDisp() {
                return disp;
            }

            public String getFid() {
                return fid;
            }

            public String getImages() {
                return images;
            }

            public String getMid() {
                return mid;
            }

            public List<SubDatasDTO> getSub_datas() {
                return sub_datas;
            }

            public String getTypename() {
                return typename;
            }

            public String getVcode() {
                return vcode;
            }

            /**
             * Leaf level. images and url are public as well as having getters, so code may read or
             * overwrite them directly without the accessors.
             */
            public static class SubDatasDTO implements Serializable {

                private String appname;
                private String bgcolor;
                public String images;
                private String needlogin;
                private String remark;
                public String url;

                public String getAppname() {
                    return appname;
                }

                public String getBgcolor() {
                    return bgcolor;
                }

                public String getImages() {
                    return images;
                }

                public String getNeedlogin() {
                    return needlogin;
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

    /**
     * Success depends only on error being 0. For example, error 0 gives true and error 1001 gives
     * false. Since an int field defaults to 0, a bean whose error was never set also counts as a
     * success.
     */
    @Override
    public boolean isSuccess() {
        return error == 0;
    }

    @Override
    public int getCode() {
        return error;
    }
}
