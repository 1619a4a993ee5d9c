package com.quararen.yum.laigaoeditor.model.entities;

/**
 * Answer of OtherApi.onUploadImage / onUploadVideo: data.url is the stored file.
 */
public class UploadBean {

    private int code;
    private String msg;
    private String time;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
