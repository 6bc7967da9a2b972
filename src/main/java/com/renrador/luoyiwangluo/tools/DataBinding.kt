/*
 * Supplies static data binding adapters that XML layout attributes call to set a view's
 * visibility, text size or color, image, height, background, color filter, a scaled left icon on a
 * MaterialEditText, and the paint size of a DoodlePanSizeImageView. None of the adapters keeps
 * state, so they can run in any order. Several treat 0 as "no resource" and leave the view
 * unchanged, while the adapters that take a color int apply any value, including 0.
 */
package com.renrador.luoyiwangluo.tools

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.renrador.selfview.ViewTool
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.selfview.DoodlePanSizeImageView
import com.rengwuxian.materialedittext.MaterialEditText

object DataBinding {


    /*************************************数据绑定工具类****************************************************/
    enum class Visible{
        Visible,Gone,Invisible
    }

    @BindingAdapter("showView")
    @JvmStatic
    fun showView(view: View, visible: Visible?) {
        // A null value falls to else and leaves the current visibility untouched, unlike showThis,
        // which turns null into GONE.
        when(visible){
            Visible.Visible ->view.visibility= View.VISIBLE
            Visible.Gone -> view.visibility=View.GONE
            Visible.Invisible -> view.visibility=View.INVISIBLE
            else -> return
        }
    }

    /**
     * 控制显示与隐藏
     * */
    @BindingAdapter("showThis")
    @JvmStatic
    fun showThis(view: View, isShow: Boolean?) {
        // Null and false both give GONE, so the view takes no layout space until the bound value
        // is true.
        view.visibility = if (isShow == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * 控制显示与隐藏
     * */
    @BindingAdapter("visibleIt")
    @JvmStatic
    fun visibleIt(view: View, isShow: Boolean?) {
        // INVISIBLE keeps the view's space in the layout, so the views around it don't move when
        // it toggles.
        view.visibility = if (isShow == true) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }


    enum class TextSizeType{
        /**
         * LoginSize and ExtraSize both reach the else branch in setTextSize and get
         * text_size_extra.
         */
        LittleSize,NormalSize,BigSize,LargeSize,LoginSize,ExtraSize
    }

    /**
     * 设置字体颜色
     * */
    @BindingAdapter("setTextColor")
    @JvmStatic
    fun setTextColor(view: TextView, color: Int) {
        // color is a color resource id, not a color int; 0 is no resource, so the existing color
        // stays.
        if (color==0)return
        view.setTextColor(ContextCompat.getColor(view.context,color))
    }

    /**
     * 设置字体大小
     * */
    @BindingAdapter("setTextSize")
    @JvmStatic
    fun setTextSize(view: TextView, sizeType: TextSizeType?) {
        if (sizeType==null)
        {
            return
        }
        val pixelSize=
                when(sizeType){
                    TextSizeType.LittleSize->R.dimen.text_size_small
                    TextSizeType.NormalSize->R.dimen.text_size_normal
                    TextSizeType.BigSize->R.dimen.text_size_big
                    TextSizeType.LargeSize->R.dimen.text_size_large
                    else -> R.dimen.text_size_extra
                }
               // getDimensionPixelOffset truncates the dimension to whole pixels, and
               // COMPLEX_UNIT_PX stops setTextSize from scaling it again.
               view.setTextSize(TypedValue.COMPLEX_UNIT_PX,view.context.resources.getDimensionPixelOffset(pixelSize).toFloat())
    }


    /**
     * 给view 赋上图片资源
     */
    @BindingAdapter("setImageSrc")
    @JvmStatic
    fun setImageSrc(view: ImageView, img: Int) {
        if (img==0)return
        view.setImageResource(img)
    }

    /**
     * 设置控件高度
     * */
    @BindingAdapter("viewHeight")
    @JvmStatic
    fun setViewHeight(view: View, height: Int) {
        val params =view.layoutParams
        // height is taken as raw pixels, and assigning the params back triggers a new layout,
        // which changing the field alone would not.
        params.height=height
        view.layoutParams=params
    }

    /**
     * 设置View颜色
     * */
    @BindingAdapter("colorChange")
    @JvmStatic
    fun changeColorTint(view: ImageView, color: Int) {
        if (color==0)return
       view.colorFilter=null
       // SRC_ATOP paints the color over every non-transparent pixel and keeps the alpha, so the
       // image becomes a flat shape in that color.
       view.setColorFilter(ContextCompat.getColor(view.context,color), PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * 设置View颜色
     * */
    @BindingAdapter("colorChangeI")
    @JvmStatic
    fun changeColorInt(view: ImageView, color: Int) {
        // Takes a color int directly; MULTIPLY multiplies the image by the color, so white leaves
        // it unchanged and 0 makes it fully transparent.
        view.colorFilter=null
        view.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
    }

    /**
     * 设置View颜色
     * */
    @BindingAdapter("colorMultiply")
    @JvmStatic
    fun changeColorMultiply(view: ImageView, color: Int) {
        // Same filter as changeColorInt, bound under a separate attribute name.
        view.colorFilter=null
        view.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
    }

    /**
     * 设置背景色
     * */
    @BindingAdapter("setBack")
    @JvmStatic
    fun setBackGround(view: View, color: Int) {
        if (color==0)return
        // color is a resource id here as well, and 0 keeps the existing background.
        view.setBackgroundColor(ContextCompat.getColor(view.context,color))
    }


    /**
     * Edit左侧图标
     * */
    @BindingAdapter("leftIcon")
    @JvmStatic
    fun setLeftIcon(editText: MaterialEditText, resource: Int) {
        if (resource==0)return
        val mBitmap=BitmapFactory.decodeResource(LywlApplication.appContext.resources,resource)
        val w=mBitmap.width
        val h=mBitmap.height
        // The same factor is applied to both axes: if newW is 40 and the bitmap is 80x120, temp is
        // 0.5 and the icon becomes 40x60, so the aspect ratio holds.
        val newW=ViewTool.dip2px(LywlApplication.appContext,20f).toFloat()
        val temp=newW/w
        val matrix=Matrix()
        matrix.postScale(temp,temp)
        editText.setIconLeft(Bitmap.createBitmap(mBitmap,0,0,w,h,matrix,true))
    }

    @BindingAdapter("textColorChange")
    @JvmStatic
    fun changeTextColor(view: TextView,color: Int){
        // Unlike setTextColor, this takes a color int directly and has no 0 check.
        view.setTextColor(color)
    }

    @BindingAdapter("changeImage")
    @JvmStatic
    fun changeImage(view: ImageView,id: Int?){
        // id is nullable, so a null binding value is skipped as well as 0.
        if (id==0||id==null)return
        view.setImageResource(id)
    }

    @BindingAdapter("paintSize")
    @JvmStatic
    fun setPaintSize(view: DoodlePanSizeImageView,size: Int){
        view.setPaintSize(size)
    }
}
