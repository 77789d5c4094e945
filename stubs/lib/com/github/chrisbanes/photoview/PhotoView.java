// Stand-in for PhotoView's PhotoView (com.github.chrisbanes:PhotoView is not served here): the
// app uses it only as the ImageView of fragment_photo_image that Glide loads a picture into, so
// the stand-in is a plain ImageView that can be inflated from a layout (no zoom gestures).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
