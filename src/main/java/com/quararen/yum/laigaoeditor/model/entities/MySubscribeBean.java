package com.quararen.yum.laigaoeditor.model.entities;

/**
 * My subscriptions (MeApi.getSubscribes).
 * No code reads its body, so only the common envelope is declared.
 */
public class MySubscribeBean {

    private int code;
    private String msg;
    private String time;
}
