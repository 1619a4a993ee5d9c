package com.quararen.yum.laigaoeditor.module.me.weather.weather.api.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the weather host: a one-element array named after the API version ("HeWeather data
 * service 3.0", or "HeWeather5" on the v5 host), holding the city's weather.
 */
public class Weather {

    @SerializedName(value = "HeWeather data service 3.0", alternate = {"HeWeather5"})
    public List<HeWeatherDataService30> heWeatherDataService30s;

    /**
     * The city's weather, the first element of the array.
     */
    public HeWeatherDataService30 get() {
        return heWeatherDataService30s.get(0);
    }
}
