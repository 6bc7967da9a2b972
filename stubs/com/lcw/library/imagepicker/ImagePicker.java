// Stand-in for the lcw image picker (com.lcw.library.imagepicker.ImagePicker): keeps the options and starts
// ImagePickerActivity for a result; the picked paths come back as EXTRA_SELECT_IMAGES (an ArrayList<String>).
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lcw.library.imagepicker.utils.ImageLoader;

public class ImagePicker {
    public static final String EXTRA_SELECT_IMAGES = "selectItems";
    private static final ImagePicker INSTANCE = new ImagePicker();

    private String title = "";
    private boolean showCamera;
    private boolean showImage = true;
    private boolean showVideo = true;
    private boolean singleType;
    private int maxCount = 1;
    private ImageLoader imageLoader;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePicker setTitle(String title) { this.title = title; return this; }
    /**
     * ImagePickerActivity here never reads this flag and shows no camera item, unlike the library.
     */
    public ImagePicker showCamera(boolean showCamera) { this.showCamera = showCamera; return this; }
    public ImagePicker showImage(boolean showImage) { this.showImage = showImage; return this; }
    public ImagePicker showVideo(boolean showVideo) { this.showVideo = showVideo; return this; }
    public ImagePicker setSingleType(boolean singleType) { this.singleType = singleType; return this; }
    public ImagePicker setMaxCount(int maxCount) { this.maxCount = maxCount; return this; }
    /**
     * The loader is kept but never used here; the library draws its thumbnails and previews
     * through it.
     */
    public ImagePicker setImageLoader(ImageLoader imageLoader) { this.imageLoader = imageLoader; return this; }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImagePickerActivity.class)
                .putExtra("title", title)
                .putExtra("showCamera", showCamera)
                .putExtra("showImage", showImage)
                .putExtra("showVideo", showVideo)
                .putExtra("singleType", singleType)
                .putExtra("maxCount", maxCount);
        activity.startActivityForResult(intent, requestCode);
    }
}
