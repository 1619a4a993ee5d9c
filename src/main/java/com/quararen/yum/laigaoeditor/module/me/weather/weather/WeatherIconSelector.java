/*
 * Maps a numeric weather condition code to an icon resource name through range checks made in a
 * fixed order.
 */
package com.quararen.yum.laigaoeditor.module.me.weather.weather;

/**
 * 和风天气的天气状况代码 -> mipmap 图标名
 */
public class WeatherIconSelector {

    public static String WeatherIconName(String code) {
        int c;
        // A null or non-numeric code throws NumberFormatException and gives weather_unknown.
        try {
            c = Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return "weather_unknown";
        }
        if (c == 100 || c == 900) return "weather_sunny";          // 晴、热
        if (c >= 101 && c <= 103) return "weather_cloudy";         // 多云、少云、晴间多云
        if (c == 104) return "weather_overcast";                   // 阴
        // The narrow ranges come before the wider ones that contain them: 303 matches thunder
        // here, while 305 falls through to rain. Sleet is likewise checked before snow, and sand
        // before fog.
        if (c >= 302 && c <= 304) return "weather_thunder";        // 雷阵雨
        if (c >= 300 && c <= 399) return "weather_rain";           // 雨
        if (c >= 404 && c <= 406) return "weather_sleet";          // 雨夹雪
        if (c >= 400 && c <= 499) return "weather_snow";           // 雪
        if (c >= 503 && c <= 508) return "weather_sand";           // 扬沙、浮尘、沙尘暴
        if (c >= 500 && c <= 515) return "weather_fog";            // 雾、霾
        return "weather_unknown";                                  // 风、冷(901)、未知(999)
    }
}
