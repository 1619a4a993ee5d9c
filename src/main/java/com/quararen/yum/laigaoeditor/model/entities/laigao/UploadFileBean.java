package com.quararen.yum.laigaoeditor.model.entities.laigao;

/**
 * Answer of the file uploads of FileApi: code 1 is stored, data.url is the file's path.
 */
public class UploadFileBean {

    private int code;
    private String msg;
    private String time;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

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
