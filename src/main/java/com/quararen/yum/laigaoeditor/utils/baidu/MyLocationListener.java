/*
 * Turns one location fix into a LocationModle holding address text and coordinates, and posts it
 * to the caller's Handler. BaiDuLocationUtils either calls onLocationChanged or onLocationFailed
 * directly, or hands this object to LocationManager for a single update. The address lookup runs
 * on a new thread, so the Handler's looper decides which thread sees the result.
 */
package com.quararen.yum.laigaoeditor.utils.baidu;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.quararen.yum.laigaoeditor.app.BaseApplication;

import java.util.List;
import java.util.Locale;

/**
 * Receives one location and reports it to handler: what 1 with a LocationModle as obj, or what 0
 * when no location can be had.
 */
public class MyLocationListener implements LocationListener {

    private final Handler handler;

    public MyLocationListener(Handler handler) {
        this.handler = handler;
    }

    /**
     * The address is looked up on a worker thread, since the geocoder may go to the network.
     */
    @Override
    public void onLocationChanged(final Location location) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays empty when the geocoder throws or finds nothing, so a fix still sends what
                // 1 with its coordinates.
                String position = "";
                try {
                    List<Address> list = new Geocoder(BaseApplication.getInstance(), Locale.CHINA)
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (list != null && !list.isEmpty()) {
                        Address address = list.get(0);
                        StringBuilder sb = new StringBuilder();
                        // The address lines run from 0 to getMaxAddressLineIndex() inclusive and
                        // are joined with no separator. A max index of -1, meaning no lines,
                        // leaves the text empty.
                        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                            sb.append(address.getAddressLine(i));
                        }
                        position = sb.toString();
                    }
                } catch (Exception ignored) {
                }
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = new LocationModle(position, String.valueOf(location.getLatitude()),
                        String.valueOf(location.getLongitude()));
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Package-private, so it is reached from BaiDuLocationUtils in this package. It sends what 0
     * with no obj.
     */
    void onLocationFailed() {
        handler.sendEmptyMessage(0);
    }

    /**
     * Status and provider changes are ignored. Only a delivered fix, or an explicit failure call,
     * produces a message.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
