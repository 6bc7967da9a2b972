/*
 * Shows one course page as a zoomable PhotoView and keeps it in step with per-page state held in
 * CourseReaderViewModel, indexed by page position. Each fragment reads its page index and local
 * flag from its arguments and takes the image url from the view model's course item. It then
 * chooses between a screen-sized load and a full-size load. It observes per-page LiveData for
 * reloads and grayscale mode, and it reports display-rect changes and taps back to the view model.
 */
package com.renrador.luoyiwangluo.activities.courseReader.fragment

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.courseReader.CourseReaderViewModel
import com.renrador.mvvm.BaseFragment
import com.tencent.qcloud.tim.uikit.component.photoview.OnMatrixChangedListener
import com.tencent.qcloud.tim.uikit.component.photoview.OnViewTapListener
import com.tencent.qcloud.tim.uikit.component.photoview.PhotoView

class CourseReaderFragment:BaseFragment() {
    private lateinit var viewModel:CourseReaderViewModel
    /**
     * Set in onViewCreated from the courseware entry at this fragment's position.
     */
    var url:String?=null//当前图片的url
    private var position:Int=0
    var isLocal:Boolean=false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_course_reader, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run first, because every later step reads per-page state from this view model.
        viewModel=getViewModel(CourseReaderViewModel::class.java)

        // If arguments are missing, the fragment falls back to page 0 and a remote image.
        position = arguments?.getInt("position") ?: 0
         isLocal = arguments?.getBoolean("isLocal") ?: false


        val screenHeight = resources.displayMetrics.heightPixels
        val screenWidth = resources.displayMetrics.widthPixels


        url = viewModel.getCourseItem()?.courseware?.get(position)?.url

        LogerUtils.e("当前的url = "+url)

        // The safe call below means no observer is registered when there is no entry for this
        // position.
        val orientStatusChanged =viewModel.getViewOrientClicked()[position]
        orientStatusChanged?.observe(viewLifecycleOwner, Observer {
            //为true时重新加载原图
            if (it==true)
            {
                Glide.with(context!!)
                    .load(url)
                    .into(requireView().findViewById<PhotoView>(R.id.img))
            }
        })
        //非本地图片且方向状态为false时，按屏幕宽高缩放加载
        if (viewModel.getViewOrientStatus()[position]==false&&!isLocal) {
            LogerUtils.e("跑这里来了？")
            Glide.with(context!!)
                .load(url+"?x-oss-process=image/resize,m_lfit,h_"+screenHeight+",w_"+screenWidth)
                .into(requireView().findViewById<PhotoView>(R.id.img))
        }
        else
        //其余情况直接加载原图
        {
            Glide.with(context!!)
                .load(url)
                .into(requireView().findViewById<PhotoView>(R.id.img))
        }


        requireView().findViewById<PhotoView>(R.id.img).setOnMatrixChangeListener(OnMatrixChangedListener {
            // postValue lets the callback deliver from any thread. The position tag tells
            // observers which page's display rect changed.
            viewModel.getImgMatrixChange().postValue(CourseReaderViewModel.ImageChange(position =position,rectF = it))
        })

        //单击图片时通知viewModel
        requireView().findViewById<PhotoView>(R.id.img).setOnViewTapListener(OnViewTapListener { view, x, y ->
            viewModel.contentClicked()
        })

        val blackWhiteClicked = viewModel.getBlackWhiteClicked()[position]
        //黑白模式
        blackWhiteClicked?.observe(viewLifecycleOwner, Observer {
            // A value of 0f means grayscale, where saturation 0 removes all color. Any other value
            // clears the filter and restores the original colors.
            if (it==0f)
            {
                val colorMatrix = ColorMatrix()
                colorMatrix.setSaturation(0F) //设置饱和度

                val colorMatrixColorFilter = ColorMatrixColorFilter(colorMatrix)
                requireView().findViewById<PhotoView>(R.id.img).colorFilter = colorMatrixColorFilter
            }
            else
            {
                requireView().findViewById<PhotoView>(R.id.img).colorFilter = null
            }
        })
    }

    /**
     * Returns the image's current on-screen rectangle, or an empty RectF when PhotoView has none.
     * requireView throws if this is called while no view exists.
     */
    fun getCurrentRectF():RectF
    {
      return requireView().findViewById<PhotoView>(R.id.img)?.displayRect?: RectF()
    }

}
