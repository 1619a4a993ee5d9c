/*
 * Holds one web comment detail: data is a DataBean with text fields, an image string, a timestamp
 * in seconds and two nested objects. The nested channel carries a name and the nested task carries
 * a title.
 */
package com.quararen.yum.laigaoeditor.model.entities.zsgp;

/**
 * Detail of one web comment (WpApi.getWangPingDetail). createtime is in seconds; task is null when the
 * comment belongs to no task.
 */
public class WangPingDetailBean {

    private int code;
    private String msg;
    private String time;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String description;
        /**
         * image is one string, not a list as in the manuscript beans.
         */
        private String image;
        private String collect_url;
        /**
         * createtime is a count of seconds; e.g. 1600000000 must become 1600000000000 for
         * millisecond date APIs.
         */
        private long createtime;
        /**
         * channel is nested like task and nothing here sets it, so check getChannel() for null
         * before calling getName().
         */
        private ChannelBean channel;
        /**
         * Read getTask().getTitle() only after checking getTask(), since a comment without a task
         * has none.
         */
        private TaskBean task;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public String getCollect_url() {
            return collect_url;
        }

        public long getCreatetime() {
            return createtime;
        }

        public ChannelBean getChannel() {
            return channel;
        }

        public TaskBean getTask() {
            return task;
        }

        public static class ChannelBean {

            private String name;

            public String getName() {
                return name;
            }
        }

        public static class TaskBean {

            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
