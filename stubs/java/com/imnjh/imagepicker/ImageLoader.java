// Stand-in for the image-loader type of com.imnjh.imagepicker (ImagePicker, not served by the
// registry). This picker hands the choice to the system's picker and draws no thumbnails itself,
// so the loader is asked for nothing.
package com.imnjh.imagepicker;

public interface ImageLoader {
}
