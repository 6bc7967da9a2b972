// Stand-in for PhotoViewer's OnViewDragListener: one-finger drags of the unzoomed image, in pixels.
package com.wanglu.photoviewerlibrary.photoview;

public interface OnViewDragListener {
    void onDrag(float dx, float dy);
}
