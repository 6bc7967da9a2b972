/*
 * Handles the reply to an image-info request for a post with a single picture, reading the
 * picture's width and height from the returned JSON and showing the picture in the row's
 * NineGridLayout. VerifyAdapter creates it in onBindViewHolder and passes in the post's picture
 * list, itself and the bound holder. When the reply arrives, it checks the adapter's items and
 * orientList before it touches the holder's views.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.view.View
import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity3220
import com.renrador.luoyiwangluo.dataBeans.EntityImage
import com.renrador.selfview.NineGridLayout
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PicturesInfoCallback(
    private val list:List<Entity3220.ForumPostlistItem.Content.Video>, private val adapter: VerifyAdapter,
    private val holder:VerifyAdapter.VH
): Callback<ResponseBody> {


    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        response.body()?.string()?.also {
            val entityImage = GsonBuilder().create().fromJson(it, EntityImage::class.java)
            // Width comes from imageWidth, then pixelXDimension, and falls back to "0". For
            // example, a null imageWidth and a pixelXDimension of "1080" give 1080. The value must
            // be a decimal integer string for toInt.
            val width = (entityImage.imageWidth?.value ?: entityImage.pixelXDimension?.value ?: "0").toInt()
            val height = (entityImage.imageHeight?.value ?: entityImage.pixelYDimension?.value ?: "0").toInt()
            // Only the first picture is used. Its URL loses any query and gets a 400 by 400 resize
            // request, while the width and height stay as measured above.
            val arrayList = arrayListOf(NineGridLayout.NineGridData("${list[0].photoUrl.split("?")
                .first()}?x-oss-process=image/resize,m_mfit,h_400,w_400",
                width,
                height,
                NineGridLayout.Type.Image,
                list[0].score,list[0])
            )
            // Skips the row if the holder was recycled to show another post meanwhile.
            val p = adapter.items.getOrNull(holder.adapterPosition)?.position ?: -1
            // A holder with no position, or one past the end of items, makes p equal -1, so
            // getOrNull returns null and the reply is dropped.
            if (adapter.orientList.getOrNull(p)?.content?.picture !== list) return@also
            holder.itemView.findViewById<NineGridLayout>(R.id.pics).visibility = View.VISIBLE
            holder.itemView.findViewById<NineGridLayout>(R.id.pics)
                .setItemAll(arrayList)
        }

    }

    override fun onFailure(
        call: Call<ResponseBody>,
        t: Throwable
    ) {

    }

}
