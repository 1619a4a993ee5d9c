package com.quararen.yum.laigaoeditor.model.entities.laigao;

/**
 * Answer of TaskApi.imageRelate / videoRelate; msg is shown to the user.
 */
public class UploadRelImageToTask {

    private int code;
    private String msg;
    private String time;

    public String getMsg() {
        return msg;
    }
}
