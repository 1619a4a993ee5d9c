/*
 * Read-only model of a task's detail answer. data holds the task, and its three nested types
 * describe the clues attached to it, the manuscripts already submitted for it and the topic it
 * belongs to. Every field is read through a getter; nothing in these classes sets them.
 */
package com.quararen.yum.laigaoeditor.model.entities.laigao;

import java.util.List;

/**
 * Detail of one reporter task (TaskApi.getMyTaskDetail). estimate_time is the
 * deadline in seconds; clue, document and topic may be empty.
 */
public class DetailTaskBean {

    private int code;
    private String msg;
    private String time;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String description;
        private String position;
        private String appointees_name;
        /**
         * Time APIs that count in milliseconds need this value times 1000, e.g. 3600 s becomes
         * 3600000 ms. estimate_time_text is a separate field that is not derived from this value
         * here.
         */
        private long estimate_time;
        private String estimate_time_text;
        private String creater_name;
        private String create_time_text;
        private List<String> files;
        /**
         * Because clue, document and topic may be empty, a caller that walks clue or document or
         * reads topic's fields has to handle a list with no items and a topic with no content.
         */
        private List<ClueBean> clue;
        private List<DocumentBean> document;
        private TopicBean topic;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getPosition() {
            return position;
        }

        public String getAppointees_name() {
            return appointees_name;
        }

        public long getEstimate_time() {
            return estimate_time;
        }

        public String getEstimate_time_text() {
            return estimate_time_text;
        }

        public String getCreater_name() {
            return creater_name;
        }

        public String getCreate_time_text() {
            return create_time_text;
        }

        public List<String> getFiles() {
            return files;
        }

        public List<ClueBean> getClue() {
            return clue;
        }

        public List<DocumentBean> getDocument() {
            return document;
        }

        public TopicBean getTopic() {
            return topic;
        }

        /**
         * A clue attached to the task.
         */
        public static class ClueBean {

            /**
             * Each clue carries its own title, text and image list, kept apart from the task's own
             * files.
             */
            private String title;
            private String content;
            private List<String> images;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public List<String> getImages() {
                return images;
            }
        }

        /**
         * A manuscript already submitted for the task.
         */
        public static class DocumentBean {

            /**
             * Only id and title of a submitted manuscript are mapped; its content is not part of
             * this answer.
             */
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * The topic (专题) the task belongs to.
         */
        public static class TopicBean {

            /**
             * The topic has its own file list, kept apart from the task's files.
             */
            private int id;
            private String title;
            private String content;
            private List<String> files;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public List<String> getFiles() {
                return files;
            }
        }
    }
}
