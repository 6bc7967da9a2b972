/*
 * Completes CurrentObserver's video path. It decodes the snapshot response into a bitmap only to
 * read its size. It then posts a one-item Video entry to picList, with the snapshot URL as its
 * image.
 */
package com.renrador.luoyiwangluo.activities.forumDetail

import android.graphics.BitmapFactory

import com.renrador.luoyiwangluo.dataBeans.Entity3201
import com.renrador.selfview.NineGridLayout

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class VideoSnapshotCallback(val picUrl:String,val video:Entity3201.ForumData.Content.VideoBean,val observer:CurrentObserver) :Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        response.body()?.apply {
            this.byteStream()?.apply {
                // If the body cannot be decoded, the method returns early and picList keeps its
                // earlier value.
                val pic= BitmapFactory.decodeStream(this) ?: return
                val nineGridData= NineGridLayout.NineGridData(picUrl
                    , pic.width
                    , pic.height
                    , NineGridLayout.Type.Video
                    , video.score
                    , video)
                val nineGrids = ArrayList<NineGridLayout.NineGridData>()
                nineGrids.add(nineGridData)
                observer.viewModel.picList.postValue(nineGrids)
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
    }
}
