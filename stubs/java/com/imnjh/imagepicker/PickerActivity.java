// Stand-in for the picker screen of com.imnjh.imagepicker (ImagePicker, not served by the registry):
// asks the system's picker for images and answers with their file paths. The app's manifest must
// declare it.
package com.imnjh.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

public class PickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(SImagePicker.EXTRA_MAX_COUNT, 1) > 1);
            startActivityForResult(pick, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            List<String> paths = Matisse.obtainPathResult(data);
            int max = getIntent().getIntExtra(SImagePicker.EXTRA_MAX_COUNT, 1);
            if (paths.size() > max) paths = paths.subList(0, max);
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(SImagePicker.EXTRA_RESULT_SELECTION, new ArrayList<>(paths)));
        }
        finish();
    }
}
