// Stand-in for uCrop's crop screen (the served com.yalantis:ucrop 2.2.0 predates AndroidX and
// fails aapt). No crop frame is shown: the app asks for no aspect ratio and no maximum size, so
// the crop is the whole picture, turned upright from its EXIF orientation as a crop screen shows
// it, written as a JPEG to the destination Uri. Answers RESULT_OK with the destination Uri
// (UCrop.getOutput), or UCrop.RESULT_ERROR when the picture cannot be read or written.
// Must be declared in the app's manifest.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    private static final int JPEG_QUALITY = 90;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No toolbar is shown, so only the title and the status bar colour are applied.
        Intent intent = getIntent();
        if (intent.hasExtra(UCrop.EXTRA_TOOLBAR_TITLE)) {
            setTitle(intent.getStringExtra(UCrop.EXTRA_TOOLBAR_TITLE));
        }
        if (intent.hasExtra(UCrop.EXTRA_STATUS_BAR_COLOR)) {
            getWindow().setStatusBarColor(intent.getIntExtra(UCrop.EXTRA_STATUS_BAR_COLOR, 0));
        }

        Uri source = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri destination = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            crop(source, destination);
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private void crop(Uri source, Uri destination) throws IOException {
        if (source == null || destination == null) {
            throw new IOException("Crop needs a source and a destination Uri");
        }

        Bitmap picture;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            // Decoded at full size, unlike uCrop, which samples large pictures down, so a large
            // one may run out of memory here.
            picture = BitmapFactory.decodeStream(in);
        }
        if (picture == null) {
            throw new IOException("Cannot decode the picture " + source);
        }

        int degrees = 0;
        // An unreadable EXIF block leaves the picture as it is.
        try (InputStream in = getContentResolver().openInputStream(source)) {
            int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only rotations are handled; mirrored EXIF orientations stay unflipped here, while
            // uCrop also flips them.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270;
            }
        } catch (IOException e) {
            degrees = 0;
        }
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            picture = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), matrix, true);
        }

        // A file Uri is written directly, as ContentResolver itself reads one.
        try (OutputStream out = ContentResolver.SCHEME_FILE.equals(destination.getScheme())
                ? new FileOutputStream(destination.getPath())
                : getContentResolver().openOutputStream(destination)) {
            if (out == null || !picture.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                throw new IOException("Cannot write the cropped picture to " + destination);
            }
        }
    }
}
