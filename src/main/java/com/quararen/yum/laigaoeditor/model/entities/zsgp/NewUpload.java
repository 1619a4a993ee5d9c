package com.quararen.yum.laigaoeditor.model.entities.zsgp;

/**
 * Answer of the image upload of an added task (ServerTaskService): data.url is the stored file.
 */
public class NewUpload {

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
