/*
 * Holds one field task detail: data is a DataBean with the task's name, deadline text, HTML
 * content, attachment string, finishing admin, publish text and HTML feedback, all read through
 * getters.
 */
package com.quararen.yum.laigaoeditor.model.entities.laigao;

/**
 * Detail of one field task (TaskApi.getXcTaskDetail). content and feedback are HTML;
 * files is a comma-separated list of URLs.
 */
public class XctsTaskDetailBean {

    private int code;
    private String msg;
    private String time;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        /**
         * deadline_text and public_time_text are already strings for display, not numbers to
         * format.
         */
        private String deadline_text;
        private String content;
        /**
         * files is one String, not a list. Split it on commas to get the URLs, e.g. "a.jpg,b.mp4"
         * gives two entries. An empty string still splits into one empty entry, so skip blank
         * parts.
         */
        private String files;
        private String finished_admin_nickname;
        private String public_time_text;
        private String feedback;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDeadline_text() {
            return deadline_text;
        }

        public String getContent() {
            return content;
        }

        public String getFiles() {
            return files;
        }

        public String getFinished_admin_nickname() {
            return finished_admin_nickname;
        }

        public String getPublic_time_text() {
            return public_time_text;
        }

        public String getFeedback() {
            return feedback;
        }
    }
}
