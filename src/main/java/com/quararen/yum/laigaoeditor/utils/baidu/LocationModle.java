package com.quararen.yum.laigaoeditor.utils.baidu;

/**
 * 一次定位结果：地址文字及经纬度（字符串形式）
 */
public class LocationModle {

    private final String position;
    private final String lat;
    private final String lng;

    public LocationModle(String position, String lat, String lng) {
        this.position = position;
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * Address text, "" when the location could not be turned into an address.
     */
    public String getPosition() {
        return position;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
