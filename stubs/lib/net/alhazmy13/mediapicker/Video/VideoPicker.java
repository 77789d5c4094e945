// Stand-in for MediaPicker's VideoPicker (net.alhazmy13.MediaPicker is not served here): the
// builder calls the app makes; build() opens the stand-in picker screen (VideoPickerActivity,
// which the app's manifest declares) for VIDEO_PICKER_REQUEST_CODE. There is no gallery to browse:
// the screen answers with the paths of the files a test or the start gave through
// setNextPick(files), as the ArrayList<String> extra EXTRA_VIDEO_PATH, or RESULT_CANCELED when
// none were given. Mode, directory, extension and debugging change nothing here.
package net.alhazmy13.mediapicker.Video;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoPicker {

    public static final int VIDEO_PICKER_REQUEST_CODE = 53213;
    public static final String EXTRA_VIDEO_PATH = "EXTRA_VIDEO_PATH";

    private static List<File> sNextPick;

    private VideoPicker() {
    }

    /**
     * Stand-in hook: the files the next picker screen answers with; null or empty makes it answer
     * RESULT_CANCELED. Used once.
     */
    public static synchronized void setNextPick(List<File> files) {
        sNextPick = files == null ? null : new ArrayList<>(files);
    }

    static synchronized List<File> takeNextPick() {
        List<File> files = sNextPick;
        sNextPick = null;
        return files;
    }

    public enum Mode {
        /**
         * Only GALLERY exists here. MediaPicker's Mode also has CAMERA and CAMERA_AND_GALLERY.
         */
        GALLERY
    }

    public enum Directory {
        DEFAULT
    }

    public enum Extension {
        MP4
    }

    public static class Builder {

        private final Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder mode(Mode mode) {
            return this;
        }

        public Builder directory(Directory directory) {
            return this;
        }

        public Builder extension(Extension extension) {
            return this;
        }

        public Builder enableDebuggingMode(boolean debug) {
            return this;
        }

        public void build() {
            activity.startActivityForResult(new Intent(activity, VideoPickerActivity.class), VIDEO_PICKER_REQUEST_CODE);
        }
    }
}
