package com.quararen.yum.laigaoeditor.model.entities;

/**
 * Scoop / question detail (BaoliaoApi, AskApi).
 * No code reads its body, so only the common envelope is declared.
 */
public class BaoliaoDetails {

    private int code;
    private String msg;
    private String time;
}
