// Stand-in for PhotoViewer's PhotoViewAttacher: the scale of its PhotoView.
package com.wanglu.photoviewerlibrary.photoview;

public class PhotoViewAttacher {
    private final PhotoView view;

    PhotoViewAttacher(PhotoView view) {
        this.view = view;
    }

    public void setScale(float scale) {
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.matrixChanged();
    }
}
