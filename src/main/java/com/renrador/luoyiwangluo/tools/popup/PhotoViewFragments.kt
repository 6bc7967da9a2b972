/*
 * Shows one image full screen in a PhotoView. It loads a local copy when a cache record for this
 * url and user points to a file that still exists, and otherwise loads from the network.
 * onViewCreated reads the "url", "size" and "location" arguments and wires the gestures. Vertical
 * drags move the image, fade the background through intAlpha and shrink the image. The back key or
 * a tap calls PhotoView.exit(), whose exit listener forwards to onExitListener. showOrient needs
 * url set and the view created first.
 */
package com.renrador.luoyiwangluo.tools.popup

import android.annotation.SuppressLint
import android.graphics.RectF
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheImage
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheImage_
import com.renrador.mvvm.tools.StatusBarUtils
import com.wanglu.photoviewerlibrary.photoview.OnMatrixChangedListener
import com.wanglu.photoviewerlibrary.photoview.OnViewDragListener
import com.wanglu.photoviewerlibrary.photoview.PhotoView
import java.io.File

class PhotoViewFragments : Fragment() {

    /**
     * Assigned only in onViewCreated when a "url" argument is present; reading it earlier throws
     * because it is lateinit.
     */
    lateinit var url: String
    /**
     * Set to true only when the image came from an existing local cached file.
     */
    var isDownloaded = false
    var onExitListener: OnImageExit? = null
    /**
     * The JVM name is changed so this method does not clash with the setter generated for the
     * onExitListener property.
     */
    @JvmName("setOnExitListenerValue")
    fun setOnExitListener(listener: OnImageExit?) {
        onExitListener = listener
    }

    /**
     * Background alpha in the range 0..255, lowered by dragging.
     */
    var intAlpha = 255

    /**
     * Cuts the url at the first "?x-", so "a.jpg?x-oss-process=x" loads "a.jpg"; context!! throws
     * if the fragment is detached.
     */
    fun showOrient() {
        // Load the original image without the OSS processing parameters
        Glide.with(context!!).load(url.split("?x-").first())
                .into(requireView().findViewById(R.id.image))
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_phot_view_fragments, container, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val topView = requireView().findViewById<View>(R.id.top)
        // The top spacer is made as tall as the status bar.
        topView.layoutParams.height = StatusBarUtils.getStatusBarHeight(LywlApplication.appContext)

        arguments?.let { args ->
            args.getString("url")?.let {
                url = it
                // Matches the url and the current user id; with no current user, Long.MAX_VALUE is
                // compared instead.
                val query = CacheImage.box.query()
                        .equal(CacheImage_.url, url)
                        .and()
                        .equal(CacheImage_.userId, AppHolder.currentUser?.userId
                                ?: Long.MAX_VALUE)
                        .build()
                val result = query.find()
                // Only the first match is used, and its file must still exist on disk, otherwise
                // the network path is taken.
                if (result.isNotEmpty() && File(result[0].resourceUrl.target.recordUri).exists()) {
                    isDownloaded = true
                    Glide.with(this)
                            .load(result[0].resourceUrl.target.recordUri)
                            .into(requireView().findViewById(R.id.image))
                } else {
                    isDownloaded = false
                    var realUrl = it
                    // Request a resized version from OSS instead of the full image
                    if (realUrl.contains("wied-oss")) {
                        realUrl =
                                realUrl.split("?x-").first() + "?x-oss-process=image/resize,m_mfit,h_1024,w_768"
                    }
                    Glide.with(this).load(realUrl).thumbnail()
                            .into(requireView().findViewById(R.id.image))
                }
            }
        }

        // Falls back to 100x100 when no "size" argument is given.
        val imageSize = arguments?.getIntArray("size") ?: intArrayOf(100, 100)
        requireView().findViewById<PhotoView>(R.id.image).setImgSize(imageSize)

        requireView().findViewById<PhotoView>(R.id.image)
                .setOnMatrixChangeListener(object : OnMatrixChangedListener {
                    override fun onMatrixChanged(rect: RectF) {
                        view
                                .findViewById<PhotoView>(R.id.image)?.let {
                                    it.drawable?.let { d ->
                                        val scales = intArrayOf(
                                                d.intrinsicWidth,
                                                d.intrinsicHeight
                                        )
                                        // Rewrites the width in the same array given to setImgSize
                                        // so it keeps the drawable's aspect ratio at the stored
                                        // height, e.g. 800x600 at height 100 gives 800*100/600 =
                                        // 133 (integer division).
                                        imageSize[0] = scales[0] * imageSize[1] / scales[1]
                                    }
                                }
                    }
                })

        // Falls back to (0,0) when no "location" argument is given.
        val location = arguments?.getIntArray("location") ?: intArrayOf(0, 0)
        requireView().findViewById<PhotoView>(R.id.image).setExitLocation(location)

        requireView().findViewById<PhotoView>(R.id.image)
                .setRootView(requireView().findViewById<ConstraintLayout>(R.id.background))

        requireView().findViewById<PhotoView>(R.id.image)
                .setOnViewFingerUpListener(object : PhotoView.OnViewFingerUpL {
                    override fun up() {
                        // Only the counter is reset; the background alpha is not repainted until
                        // the next drag.
                        intAlpha = 255
                    }
                })

        // The view is made focusable and given focus so that key events reach the key listener
        // below.
        requireView().findViewById<ConstraintLayout>(R.id.background).isFocusableInTouchMode = true
        requireView().findViewById<ConstraintLayout>(R.id.background).background.alpha = intAlpha
        requireView().findViewById<ConstraintLayout>(R.id.background).requestFocus()
        requireView().findViewById<ConstraintLayout>(R.id.background)
                .setOnKeyListener { _, keyCode, _ ->
                    var isExit = false
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            isExit = true
                            requireView().findViewById<PhotoView>(R.id.image).exit()
                        }
                    }
                    // Returning true consumes only the back key; other keys pass on.
                    isExit
                }

        requireView().findViewById<PhotoView>(R.id.image)
                .setOnViewDragListener(object : OnViewDragListener {
                    override fun onDrag(dx: Float, dy: Float) {

                        requireView().findViewById<PhotoView>(R.id.image)
                                .scrollBy((-dx).toInt(), (-dy).toInt())
                        // Dragging down lowers alpha by half of dy, e.g. dy=40 subtracts 20;
                        // dragging up raises it, and it is clamped to 0..255.
                        intAlpha -= (dy * 0.5f).toInt()
                        if (intAlpha < 0) {
                            intAlpha = 0
                        } else if (intAlpha > 255) {
                            intAlpha = 255
                        }
                        requireView().findViewById<ConstraintLayout>(R.id.background).background
                                .alpha = intAlpha
                        // Scale follows alpha only above 176, so the smallest scale reached is
                        // 177/255 ≈ 0.69; at alpha 200 the scale is ≈ 0.78.
                        if (intAlpha > 176) {
                            requireView().findViewById<PhotoView>(R.id.image).attacher
                                    .setScale(intAlpha.toFloat() / 255)
                        }
                    }
                })


        requireView().findViewById<PhotoView>(R.id.image).setOnClickListener { requireView().findViewById<PhotoView>(R.id.image).exit() }


        // This is the single point where the exit of the PhotoView reaches the owner through
        // onExitListener.
        requireView().findViewById<PhotoView>(R.id.image)
                .setExitListener(object : PhotoView.OnExitListener {
                    override fun exit() {
                        onExitListener?.onExit()
                    }
                })

        requireView().findViewById<AppCompatImageView>(R.id.orientation).setOnClickListener {
            // Rotation grows by 90 degrees on each tap and is never wrapped back to 0.
            requireView().findViewById<PhotoView>(R.id.image).rotation =
                    requireView().findViewById<PhotoView>(R.id.image).rotation + 90F
        }
    }
}
