package com.quararen.yum.laigaoeditor.model.entities.zsgp;

/**
 * Unread message summary (TaskApi.getUnReadMessageDetail).
 * No code reads its body, so only the common envelope is declared.
 */
public class UnReadMessageBean {

    private int code;
    private String msg;
    private String time;
}
