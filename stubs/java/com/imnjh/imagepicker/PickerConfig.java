// Stand-in for com.imnjh.imagepicker.PickerConfig (ImagePicker, not served by the registry).
package com.imnjh.imagepicker;

import android.content.Context;

public class PickerConfig {

    final Context appContext;

    private PickerConfig(Builder builder) {
        appContext = builder.appContext;
    }

    public static class Builder {

        private Context appContext;

        public Builder setAppContext(Context context) {
            appContext = context.getApplicationContext();
            return this;
        }

        /** Kept for the callers; the system picker loads its own thumbnails. */
        public Builder setImageLoader(ImageLoader imageLoader) {
            return this;
        }

        /** Kept for the callers; the system picker has its own toolbar. */
        public Builder setToolbaseColor(int color) {
            return this;
        }

        public PickerConfig build() {
            return new PickerConfig(this);
        }
    }
}
