package com.quararen.yum.laigaoeditor.module.me.weather.weather.api.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Weather condition of one forecast day: its text by day and by night.
 */
public class Cond {

    @SerializedName("txt_d")
    public String txtD;
    @SerializedName("txt_n")
    public String txtN;
}
