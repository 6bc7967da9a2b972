// Stand-in for the lcw image picker's ImageLoader: how the picker draws thumbnails and previews.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void loadImage(ImageView imageView, String imagePath);

    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
