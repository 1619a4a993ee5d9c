package com.quararen.yum.laigaoeditor.model.entities.zsgp;

/**
 * Detail of one task message (TaskApi.getMessageDetail): data.msg.task_id is the task it links to.
 */
public class MessageDetailBean {

    private int code;
    private String msg;
    private String time;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private MsgBean msg;

        public MsgBean getMsg() {
            return msg;
        }

        public static class MsgBean {

            private int task_id;

            public int getTask_id() {
                return task_id;
            }
        }
    }
}
