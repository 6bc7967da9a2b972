// Stand-in for TUIKit com.tencent.qcloud.tim.uikit.component.photoview.OnViewTapListener: a single tap on a PhotoView.
package com.tencent.qcloud.tim.uikit.component.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
