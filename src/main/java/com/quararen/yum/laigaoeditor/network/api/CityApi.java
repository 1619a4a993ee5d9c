/*
 * Declares one Retrofit GET that looks up a city.
 */
package com.quararen.yum.laigaoeditor.network.api;

import com.quararen.yum.laigaoeditor.model.entities.City;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The location argument is sent as the city query, and null values are dropped from the URL.
 */
public interface CityApi {


    /**
     * 获取当前城市
     * @param key
     * @param location
     */
    @GET("v5/search")
    Observable<City> getCity(
            @Query("key") String key,
            @Query("city") String location
    );
}
