package com.quararen.yum.laigaoeditor.model.entities;

/**
 * Scoop / question list (BaoliaoApi, AskApi, MeApi).
 * No code reads its body, so only the common envelope is declared.
 */
public class BaoliaoBean {

    private int code;
    private String msg;
    private String time;
}
