// Stand-in for uCrop's UCrop (the served com.yalantis:ucrop 2.2.0 predates AndroidX and fails
// aapt): builds the intent for the stand-in crop screen (UCropActivity, which the app's manifest
// declares), starts it for REQUEST_CROP, and reads the cropped picture's Uri from its result.
// The crop screen answers RESULT_OK with the output Uri, or RESULT_ERROR.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {

    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    static final String EXTRA_TOOLBAR_TITLE = "com.yalantis.ucrop.ToolbarTitle";
    static final String EXTRA_STATUS_BAR_COLOR = "com.yalantis.ucrop.StatusBarColor";

    private final Bundle cropExtras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        cropExtras.putParcelable(EXTRA_INPUT_URI, source);
        cropExtras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    /**
     * The picture to crop and the Uri the cropped picture is written to.
     */
    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        cropExtras.putAll(options.optionBundle);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(getIntent(activity), REQUEST_CROP);
    }

    /**
     * The cropped picture's Uri from a RESULT_OK result, or null.
     */
    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    private Intent getIntent(Context context) {
        Intent intent = new Intent(context, UCropActivity.class);
        intent.putExtras(cropExtras);
        return intent;
    }

    /**
     * Look of the crop screen.
     */
    public static class Options {

        private final Bundle optionBundle = new Bundle();

        public Options() {
        }

        public void setToolbarColor(int color) {
            // The stand-in crop screen does not colour its toolbar.
        }

        public void setStatusBarColor(int color) {
            optionBundle.putInt(EXTRA_STATUS_BAR_COLOR, color);
        }

        public void setToolbarTitle(String text) {
            optionBundle.putString(EXTRA_TOOLBAR_TITLE, text);
        }
    }
}
