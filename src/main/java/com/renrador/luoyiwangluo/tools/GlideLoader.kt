/*
 * Implements the image picker's ImageLoader with Glide. Grid images load through a center-cropped
 * RGB_565 request with a placeholder, and previews load through a request that skips the memory
 * cache. Both RequestOptions are built once in init and reused for every load.
 */
package com.renrador.luoyiwangluo.tools

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.lcw.library.imagepicker.utils.ImageLoader
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.LywlApplication

class GlideLoader : ImageLoader {

    private val options: RequestOptions

    private val mpreOption: RequestOptions
    init {
        // RGB_565 uses two bytes per pixel instead of four and drops alpha, which roughly halves
        // thumbnail memory.
        options=RequestOptions().centerCrop().format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.drawable.img)
                .error(R.drawable.img)
        mpreOption=RequestOptions()
                .skipMemoryCache(true)
                .error(R.drawable.img)
    }

    override fun loadPreImage(imageView: ImageView, imagePath: String) {
        Glide.with(imageView.context).load(imagePath).apply(mpreOption).into(imageView)
    }

    override fun loadImage(imageView: ImageView, imagePath: String) {
        Glide.with(imageView.context).load(imagePath).apply(options).into(imageView)
    }

    override fun clearMemoryCache() {
        // Glide.get returns the process-wide instance, and clearMemory must be called on the main
        // thread.
        Glide.get(LywlApplication.appContext).clearMemory()
    }
}
