// Stand-in for com.imnjh.imagepicker.SImagePicker (ImagePicker, not served by the registry):
// from(activity)...forResult(code) opens PickerActivity, which lets the system's picker choose the
// images and returns their paths to the activity as the String list extra EXTRA_RESULT_SELECTION.
package com.imnjh.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class SImagePicker {

    public static final String EXTRA_RESULT_SELECTION = "EXTRA_RESULT_SELECTION";
    static final String EXTRA_MAX_COUNT = "max_count";

    private static PickerConfig config;
    private final Activity activity;
    private int maxCount = 1;

    private SImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static void init(PickerConfig pickerConfig) {
        config = pickerConfig;
    }

    /** The application context given to init. */
    public static Context appContext() {
        return config.appContext;
    }

    public static SImagePicker from(Activity activity) {
        return new SImagePicker(activity);
    }

    /** At most this many of the picked images are returned. */
    public SImagePicker maxCount(int count) {
        maxCount = count;
        return this;
    }

    /** The system picker lays out its own grid. */
    public SImagePicker rowCount(int count) {
        return this;
    }

    /** The system picker decides whether it offers the camera. */
    public SImagePicker showCamera(boolean show) {
        return this;
    }

    /** Only images are picked. */
    public SImagePicker pickMode(int mode) {
        return this;
    }

    public void forResult(int requestCode) {
        activity.startActivityForResult(new Intent(activity, PickerActivity.class)
                .putExtra(EXTRA_MAX_COUNT, maxCount), requestCode);
    }
}
