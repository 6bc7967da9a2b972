/*
 * PhotoView subclass with the three usual view constructors, each shorter one delegating with a
 * null attribute set or a zero default style.
 */
package com.renrador.luoyiwangluo.tools.popup

import android.content.Context
import android.util.AttributeSet

import com.tencent.qcloud.tim.uikit.component.photoview.PhotoView

class MyPhotoViewer : PhotoView {
    constructor(context: Context) : this(context, null)
    constructor(
        context: Context,
        attributeSet: AttributeSet?
    ) : this(context, attributeSet, 0)

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr)

}
