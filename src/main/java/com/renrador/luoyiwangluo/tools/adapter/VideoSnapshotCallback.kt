package com.renrador.luoyiwangluo.tools.adapter

import android.graphics.BitmapFactory
import android.view.View
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity3220
import com.renrador.selfview.NineGridLayout
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Decodes a video snapshot to learn its size, then shows it as a single video cell using picUrl.
 */
class VideoSnapshotCallback(
    private val picUrl:String, private val video:Entity3220.ForumPostlistItem.Content.Video,
    private val adapter: VerifyAdapter,
    private val holder:VerifyAdapter.VH
): Callback<ResponseBody> {

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        response.body()?.byteStream()?.apply {
            // decodeStream returns null when the bytes are not an image. Such a body, for
            // example an error body, is then skipped.
            val bitmap = BitmapFactory.decodeStream(this) ?: return@apply
            val arrayList = arrayListOf(
                NineGridLayout.NineGridData(
                    picUrl,
                    bitmap.width, bitmap.height, NineGridLayout.Type.Video,
                    video.score,
                video)
            )
            // Shown only after a successful decode; a failed request leaves the grid hidden.
            // Skips the row if the holder was recycled to show another post meanwhile.
            val p = adapter.items.getOrNull(holder.adapterPosition)?.position ?: -1
            if (adapter.orientList.getOrNull(p)?.content?.video !== video) return@apply
            holder.itemView.findViewById<NineGridLayout>(R.id.pics).visibility = View.VISIBLE
            holder.itemView.findViewById<NineGridLayout>(R.id.pics)
                .setItemAll(arrayList)
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
    }

}
