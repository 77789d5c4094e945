// Stand-in for ImagePicker's ImagePicker (com.esafirm.android-image-picker is not served here):
// the builder calls the app makes, start(requestCode) opening the stand-in picker screen
// (ImagePickerActivity, which the app's manifest declares), and getImages(Intent) reading its
// result. There is no gallery to browse: the screen answers with the files a test or the start
// gave through setNextPick(files) (one file in single mode, at most limit files in multi mode),
// or RESULT_CANCELED when none were given. Folder mode, camera and directory change nothing here.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Intent;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePicker {

    static final String EXTRA_SINGLE = "com.esafirm.imagepicker.Single";
    static final String EXTRA_LIMIT = "com.esafirm.imagepicker.Limit";
    static final String EXTRA_TITLE = "com.esafirm.imagepicker.Title";
    static final String EXTRA_THEME = "com.esafirm.imagepicker.Theme";
    static final String EXTRA_IMAGE_PATHS = "com.esafirm.imagepicker.ImagePaths";

    private static List<File> sNextPick;

    private final Activity activity;
    private boolean single;
    private int limit = Integer.MAX_VALUE;
    private String title;
    private int theme;

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker create(Activity activity) {
        return new ImagePicker(activity);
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

    /**
     * Ignored in this stub, unlike the library, whose picker opens on a folder list when this is
     * true.
     */
    public ImagePicker folderMode(boolean folderMode) {
        return this;
    }

    public ImagePicker toolbarImageTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Ignored here, unlike the library, which shows a camera tile in its grid.
     */
    public ImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public ImagePicker theme(int theme) {
        this.theme = theme;
        return this;
    }

    public ImagePicker imageFullDirectory(String fullPath) {
        return this;
    }

    public ImagePicker single() {
        single = true;
        return this;
    }

    public ImagePicker multi() {
        single = false;
        return this;
    }

    public ImagePicker limit(int count) {
        limit = count;
        return this;
    }

    public void start(int requestCode) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra(EXTRA_SINGLE, single);
        intent.putExtra(EXTRA_LIMIT, limit);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_THEME, theme);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The picked pictures of a RESULT_OK result, in the order picked; null without a result.
     */
    public static List<Image> getImages(Intent intent) {
        if (intent == null || intent.getStringArrayListExtra(EXTRA_IMAGE_PATHS) == null) {
            return null;
        }
        List<Image> images = new ArrayList<>();
        for (String path : intent.getStringArrayListExtra(EXTRA_IMAGE_PATHS)) {
            images.add(new Image(new File(path).getName(), path));
        }
        return images;
    }
}
