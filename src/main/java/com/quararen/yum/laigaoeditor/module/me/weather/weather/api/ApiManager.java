/*
 * Keeps the chosen weather area and fetches weather for the rest of the app. The area is read from
 * the private "weather" preferences, with Beijing as the default. updateWeather requests an area's
 * weather and converts it from AreaBean into the Weather entity before calling back on the main
 * thread. acceptWeather is the check a Weather must pass before its current reading and forecast
 * are read.
 */
package com.quararen.yum.laigaoeditor.module.me.weather.weather.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.quararen.yum.laigaoeditor.module.me.weather.weather.AreaBean;
import com.quararen.yum.laigaoeditor.module.me.weather.weather.api.entity.Weather;
import com.quararen.yum.laigaoeditor.network.Network;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 天气：选中的地区和天气的获取
 */
public class ApiManager {

    /**
     * 地区：和风天气的城市 id 和名称
     */
    public static class Area {
        public String id;
        public String name;

        public Area(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /**
     * Both callbacks arrive on the main thread, and updateWeather always passes true for updated.
     */
    public interface ApiListener {
        void onReceiveWeather(Weather weather, boolean updated);

        void onUpdateError();
    }

    /**
     * 选中的地区（保存在 "weather" 设置中，没有时为北京）
     */
    public static List<Area> loadSelectedArea(Context context) {
        SharedPreferences sp = context.getSharedPreferences("weather", Context.MODE_PRIVATE);
        List<Area> areas = new ArrayList<>();
        // Each key falls back on its own, so a stored id with no stored name is shown with the
        // default name 北京.
        areas.add(new Area(sp.getString("area_id", "CN101010100"), sp.getString("area_name", "北京")));
        return areas;
    }

    /**
     * 获取地区的天气，成功后回调 onReceiveWeather(weather, true)
     */
    public static void updateWeather(Context context, String areaId, final ApiListener listener) {
        Network.getWeatherApi().getWeather(areaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AreaBean>() {
                    @Override
                    public void accept(AreaBean areaBean) throws Exception {
                        Gson gson = new Gson();
                        // AreaBean is written to a JSON tree and read back as Weather: its
                        // HeWeather5 key matches the alternate name on Weather, daily_forecast and
                        // txt_n match the SerializedName fields, and keys Weather has no field
                        // for, such as itemType, are dropped.
                        listener.onReceiveWeather(gson.fromJson(gson.toJsonTree(areaBean), Weather.class), true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request errors reach the listener with no details.
                        listener.onUpdateError();
                    }
                });
    }

    /**
     * 有实况和预报的天气才显示
     */
    public static boolean acceptWeather(Weather weather) {
        // The checks run left to right, so get() and its fields are read only once the list is
        // known to have an element; an empty forecast rejects the weather even when a current
        // reading is present.
        return weather != null && weather.heWeatherDataService30s != null && !weather.heWeatherDataService30s.isEmpty()
                && weather.get().now != null && weather.get().dailyForecast != null && !weather.get().dailyForecast.isEmpty();
    }
}
