package com.quararen.yum.laigaoeditor.utils.imagepicker.imageloader;

import com.imnjh.imagepicker.ImageLoader;

/**
 * Image loader handed to SImagePicker at start-up. The picker in use shows the system's own
 * picker and asks its loader for nothing, so this loader has no members.
 */
public class FrescoImageLoader implements ImageLoader {
}
