/*
 * Full-screen image preview that loads the url argument into a PhotoView with Glide and wires
 * drag-to-dismiss. The size and location arguments are handed to the view through setImgSize and
 * setExitLocation. Dragging scrolls the image, fades the background through intAlpha and shrinks
 * the picture. Back key, tap and the view's own exit all go through exit, whose listener finally
 * calls onExitListener.
 */
package com.renrador.luoyiwangluo.tools.popup

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R
import com.wanglu.photoviewerlibrary.photoview.PhotoView

class PhotoMineViewFragments : Fragment() {
    /**
     * Set only when the arguments contain a url; reading it otherwise throws because it is
     * lateinit.
     */
    lateinit var url: String
    var onExitListener: OnImageExit? = null
    /**
     * Background alpha in the range 0 to 255. Downward drags lower it, and each finger lift resets
     * the value to 255.
     */
    var intAlpha = 255

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_phot_main_view_fragments, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getString("url")?.let {
            url = it
            Glide.with(context!!)
                .load(it)
                .into(requireView().findViewById<PhotoView>(R.id.image))
        }

        // Falls back to 100 by 100 when no size argument is given.
        val size = arguments?.getIntArray("size") ?: intArrayOf(100, 100)
        requireView().findViewById<PhotoView>(R.id.image).setImgSize(size)
        requireView().findViewById<PhotoView>(R.id.image).setOnMatrixChangeListener {
            requireView().findViewById<PhotoView>(R.id.image)?.run {
                drawable?.let {
                    // Keeps the height and rewrites the width to match the drawable's aspect ratio
                    // using integer math: a height of 100 with a 300 by 200 image gives
                    // 100*300/200 = 150. This is the same array object that was passed to
                    // setImgSize.
                    size[0] = size[1] * it.intrinsicWidth / it.intrinsicHeight
                }
            }
        }
        val location = arguments?.getIntArray("location") ?: intArrayOf(0, 0)
        requireView().findViewById<PhotoView>(R.id.image).setExitLocation(location)
        requireView().findViewById<PhotoView>(R.id.image).setRootView(requireView().findViewById<ConstraintLayout>(R.id.background))
        requireView().findViewById<PhotoView>(R.id.image).setOnViewFingerUpListener {
            intAlpha = 255
        }
        // The background must be focusable in touch mode and hold focus, or its key listener would
        // not receive the back key.
        requireView().findViewById<ConstraintLayout>(R.id.background).isFocusableInTouchMode = true
        requireView().findViewById<ConstraintLayout>(R.id.background).background.alpha = intAlpha
        requireView().findViewById<ConstraintLayout>(R.id.background).requestFocus()
        requireView().findViewById<ConstraintLayout>(R.id.background).setOnKeyListener { view, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                requireView().findViewById<PhotoView>(R.id.image).exit()
                true
            } else {
                false
            }
        }
        requireView().findViewById<PhotoView>(R.id.image).setOnViewDragListener { dx, dy ->
            requireView().findViewById<PhotoView>(R.id.image).scrollBy(-dx.toInt(), -dy.toInt())
            // Half the vertical drag comes off the alpha: a dy of 40 lowers it by 20, and upward
            // drags with a negative dy raise it. The result is then clamped to 0..255.
            intAlpha -= (.5f * dy).toInt()
            if (intAlpha < 0) {
                intAlpha = 0
            } else if (intAlpha > 255) {
                intAlpha = 255
            }
            requireView().findViewById<ConstraintLayout>(R.id.background).background.alpha = intAlpha
            // Above 176 the image scale follows the alpha, so 204 gives 0.8. At 176 or less the
            // scale stays wherever it was last set.
            if (intAlpha > 176) {
                val attacher = requireView().findViewById<PhotoView>(R.id.image).attacher
                attacher.setScale(intAlpha.toFloat() / 255)
            }
        }
        requireView().findViewById<PhotoView>(R.id.image).setOnClickListener {
            requireView().findViewById<PhotoView>(R.id.image).exit()
        }
        requireView().findViewById<PhotoView>(R.id.image).setExitListener {
            this.onExitListener?.onExit()
        }
    }
}
