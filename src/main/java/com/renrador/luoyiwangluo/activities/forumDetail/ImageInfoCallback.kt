/*
 * Completes the single-picture path that CurrentObserver starts. It reads the image info JSON
 * returned for the picture and takes its width and height. It then posts a one-item list to
 * picList, using the resized URL with those dimensions.
 */
package com.renrador.luoyiwangluo.activities.forumDetail

import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.dataBeans.Entity3201
import com.renrador.luoyiwangluo.dataBeans.EntityImage
import com.renrador.selfview.NineGridLayout

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ImageInfoCallback(val pictures: List<Entity3201.ForumData.Content.PictureBean>,val observer:CurrentObserver) :Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        response.body()?.apply {
            this.string()?.apply {
                val imageInfo = GsonBuilder().create().fromJson(this, EntityImage::class.java)
                // Width comes from imageWidth, else pixelXDimension, else "0"; height comes the
                // same way from the Y fields.
                val width = imageInfo.imageWidth?.value
                    ?: imageInfo.pixelXDimension?.value ?: "0"
                val height = imageInfo.imageHeight?.value
                    ?: imageInfo.pixelYDimension?.value ?: "0"
                val picninegriddata= NineGridLayout.NineGridData("${pictures[0].photoUrl?.split("?")?.first()}?x-oss-process=image/resize,m_mfit,h_400,w_400"
                    , width.toInt()
                    , height.toInt()
                    , NineGridLayout.Type.Image
                    , pictures[0].score
                    , pictures[0])
                val nineGrids = ArrayList<NineGridLayout.NineGridData>()
                nineGrids.add(picninegriddata)
                // This replaces picList with the one item, the same field the multi-picture path
                // fills.
                observer.viewModel.picList.postValue(nineGrids)
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
    }
}
