/*
 * Keeps a list of activities from creation to destruction, in creation order, once registered as
 * the Application's lifecycle callbacks; every other lifecycle callback does nothing.
 */
package com.quararen.yum.hx.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录应用中存活的 activity
 */
public class UserActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private List<Activity> activityList = new ArrayList<>();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityList.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Pairs with the add in onActivityCreated; a recreated activity is a new instance, which
        // was added on its own creation while the old one is removed here.
        activityList.remove(activity);
    }
}
