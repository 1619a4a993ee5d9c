package com.quararen.yum.laigaoeditor.utils.baidu;

import android.app.Activity;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;

/**
 * 定位（系统 LocationManager）
 */
public class BaiDuLocationUtils {

    /**
     * Gives listener the newest last known location of the enabled providers, or else asks the
     * best enabled provider for one fix. With no provider or no location permission the listener
     * reports failure.
     */
    public static void getLocationStr(Activity activity, MyLocationListener listener) {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location best = null;
            for (String provider : lm.getProviders(true)) {
                Location location = lm.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best != null) {
                listener.onLocationChanged(best);
                return;
            }
            String provider = lm.getBestProvider(new Criteria(), true);
            if (provider == null) {
                listener.onLocationFailed();
                return;
            }
            lm.requestSingleUpdate(provider, listener, activity.getMainLooper());
        } catch (SecurityException e) {
            listener.onLocationFailed();
        }
    }
}
