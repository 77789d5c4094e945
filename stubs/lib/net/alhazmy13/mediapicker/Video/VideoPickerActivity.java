// Stand-in for MediaPicker's video picker screen (net.alhazmy13.MediaPicker is not served here):
// answers at once with the paths of the files given through VideoPicker.setNextPick, as the
// ArrayList<String> extra VideoPicker.EXTRA_VIDEO_PATH, or RESULT_CANCELED when none were given.
// Must be declared in the app's manifest.
package net.alhazmy13.mediapicker.Video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoPickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        List<File> picked = VideoPicker.takeNextPick();
        if (picked == null || picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<String> paths = new ArrayList<>();
            for (File file : picked) {
                paths.add(file.getAbsolutePath());
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(VideoPicker.EXTRA_VIDEO_PATH, paths));
        }
        finish();
    }
}
