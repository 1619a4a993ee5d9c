package com.quararen.yum.laigaoeditor.model.entities.zsgp;

/**
 * Answer of the update check (OtherApi.getVersion): data is the newest version on the server.
 */
public class NewUpdateBean {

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

    /**
     * version_code is compared with the app's own; url is the download page.
     */
    public static class DataBean {

        private int version_code;
        private String version_name;
        private String content;
        private String url;

        public int getVersion_code() {
            return version_code;
        }

        public String getVersion_name() {
            return version_name;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
