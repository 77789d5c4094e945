// Stand-in for ImagePicker's Image (com.esafirm.android-image-picker is not served here): one
// picked picture's file name and full path, from ImagePicker.getImages(Intent).
package com.esafirm.imagepicker.model;

public class Image {

    private final String name;
    private final String path;

    public Image(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
