/*
 * Registers, once per process, an activity lifecycle callback that acts only on destroy. It reads
 * InputMethodManager's served-view fields by reflection and sets to null any that holds a view
 * whose context is the activity being destroyed. The static flag, checked and set inside the
 * synchronized method, keeps repeated calls from adding a second callback. The other lifecycle
 * callbacks are empty.
 */
package com.quararen.yum.laigaoeditor.utils.inputmethodmanager_leak;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * InputMethodManager keeps the last focused view (and so its destroyed activity) in its fields.
 * After fixFocusedViewLeak, every destroyed activity's views are cleared from those fields.
 */
public class IMMLeaks {

    /**
     * Framework field names read by reflection. A name a device lacks makes getDeclaredField
     * throw, and that field is then skipped.
     */
    private static final String[] FIELDS = {"mServedView", "mNextServedView"};
    private static boolean sInstalled;

    /**
     * Installs the clean-up once per process; later calls do nothing.
     */
    public static synchronized void fixFocusedViewLeak(Application application) {
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                // Fetched per destroyed activity. The fields are read from that manager instance.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                for (String name : FIELDS) {
                    try {
                        Field field = InputMethodManager.class.getDeclaredField(name);
                        field.setAccessible(true);
                        Object view = field.get(imm);
                        // The context is compared by identity, so a view that belongs to another,
                        // still living activity is left in place.
                        if (view instanceof View && ((View) view).getContext() == activity) {
                            field.set(imm, null);
                        }
                    } catch (Exception ignored) {
                        // the field is not there on this Android version
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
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
        });
    }
}
