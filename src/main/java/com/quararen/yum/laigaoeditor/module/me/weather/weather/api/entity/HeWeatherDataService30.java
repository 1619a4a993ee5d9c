package com.quararen.yum.laigaoeditor.module.me.weather.weather.api.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The weather of one city: the current reading and the daily forecast, today first.
 */
public class HeWeatherDataService30 {

    public Now now;
    @SerializedName("daily_forecast")
    public List<DailyForecast> dailyForecast;

    /**
     * Current reading; tmp is the temperature in degrees.
     */
    public static class Now {
        public String tmp;
    }

    public static class DailyForecast {
        public Cond cond;
    }
}
