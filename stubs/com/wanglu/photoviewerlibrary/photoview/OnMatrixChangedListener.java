// Stand-in for PhotoViewer's OnMatrixChangedListener: gets the displayed image rectangle after each change.
package com.wanglu.photoviewerlibrary.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
