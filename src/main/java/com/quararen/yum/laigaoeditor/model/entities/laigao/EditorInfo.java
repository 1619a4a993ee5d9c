package com.quararen.yum.laigaoeditor.model.entities.laigao;

/**
 * Answer of the profile edit calls (AccountApi.postInfo, onEditPasswordLG): code 1 is saved, msg is shown either way.
 */
public class EditorInfo {

    private int code;
    private String msg;
    private String time;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
