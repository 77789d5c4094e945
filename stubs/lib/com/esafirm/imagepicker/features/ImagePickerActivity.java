// Stand-in for ImagePicker's picker screen (com.esafirm.android-image-picker is not served here):
// answers at once with the files given through ImagePicker.setNextPick (cut to one file in single
// mode, to the limit in multi mode), or RESULT_CANCELED when none were given.
// Must be declared in the app's manifest.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        int theme = intent.getIntExtra(ImagePicker.EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        if (intent.getStringExtra(ImagePicker.EXTRA_TITLE) != null) {
            setTitle(intent.getStringExtra(ImagePicker.EXTRA_TITLE));
        }

        List<File> picked = ImagePicker.takeNextPick();
        if (picked == null || picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            int max = intent.getBooleanExtra(ImagePicker.EXTRA_SINGLE, false) ? 1 : intent.getIntExtra(ImagePicker.EXTRA_LIMIT, Integer.MAX_VALUE);
            ArrayList<String> paths = new ArrayList<>();
            for (int i = 0; i < picked.size() && i < max; i++) {
                paths.add(picked.get(i).getAbsolutePath());
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_IMAGE_PATHS, paths));
        }
        finish();
    }
}
