/*
 * Fetches weather for a city, with the key fixed in the path string and the city added as a second
 * query parameter.
 */
package com.quararen.yum.laigaoeditor.network.api;

import com.quararen.yum.laigaoeditor.module.me.weather.weather.AreaBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeatherApi {
    @GET("weather?key=YOUR_WEATHER_API_KEY")
    Observable<AreaBean> getWeather(@Query("city") String city);

}
