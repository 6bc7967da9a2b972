// Stand-in for TUIKit com.tencent.qcloud.tim.uikit.component.photoview.OnMatrixChangedListener: told the drawn
// image's new rectangle whenever a PhotoView zooms or pans.
package com.tencent.qcloud.tim.uikit.component.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
