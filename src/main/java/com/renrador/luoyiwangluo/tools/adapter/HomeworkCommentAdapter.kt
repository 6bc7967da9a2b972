/*
 * Shows a comment thread in which each CommunicationItem becomes a row chosen by its type: 0 is
 * text, 1 and 2 use the image layout (2 also shows a video overlay), and 3 is audio with its
 * duration read asynchronously. Callers fill orientList and then call formatData. formatData
 * rebuilds items as (type, index into orientList) pairs, adds one loading footer and notifies.
 * getItemViewType returns the stored type, so onCreateViewHolder and onBindViewHolder branch on
 * the same value. Tapping a non-footer row hands its CommunicationItem and the tapped view to
 * OnClicked.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity3337.CommunicationItem
import com.tencent.qcloud.tim.uikit.component.CircleImageView
import java.util.ArrayList

class HomeworkCommentAdapter(private val context:Context,private val onCLick:OnClicked):RecyclerView.Adapter<HomeworkCommentAdapter.VH>() {


    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class ShowData(val type:Int,val position:Int)

    interface OnClicked{
        fun onClick(item:CommunicationItem,view:View)
    }

    /**
     * This is the source data. Changes to it do not reach the screen until formatData is called.
     */
    val orientList = ArrayList<CommunicationItem>()
    val items = ArrayList<ShowData>()

    fun formatData(){
        items.clear()
        for (wf in orientList){
            // indexOf compares with equals, so two equal entries in orientList both point at the
            // index of the first one.
            items.add(ShowData(wf.type,orientList.indexOf(wf)))
        }
        // The footer sentinel is always last. Its position -1 must never index orientList; no bind
        // branch matches type -1, so nothing reads it.
        items.add(ShowData(-1,-1))
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // Types 1 and 2 share one layout. -1 and any type not listed here fall to bottom_loading
        // and are left unbound.
        return when(viewType){
            0->{
                VH(LayoutInflater.from(context).inflate(R.layout.item_rc_text,parent,false))
            }
            1,2->{
                VH(LayoutInflater.from(context).inflate(R.layout.item_rc_img,parent,false))
            }
            3->{
                VH(LayoutInflater.from(context).inflate(R.layout.item_rc_audio,parent,false))
            }
            else-> VH(LayoutInflater.from(context).inflate(R.layout.bottom_loading,parent,false))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
      when(items[position].type){
          0->{
              val item =orientList[items[position].position]
              holder.itemView.findViewById<AppCompatTextView>(R.id.name_t).text = item.fromUserName
              Glide.with(context).load(item.fromUserPhotoUrl).into(holder.itemView.findViewById<CircleImageView>(R.id.text_icon))
              holder.itemView.findViewById<AppCompatTextView>(R.id.content).text = item.content
              holder.itemView.findViewById<AppCompatTextView>(R.id.time).text = item.createTime
          }
          1,2->{
              val item =orientList[items[position].position]
              // Both overlay views are hidden first because a recycled image row may still show
              // them from an earlier type 2 item. They are made visible again only for type 2.
              holder.itemView.findViewById<View>(R.id.video_overly).visibility = View.GONE
              holder.itemView.findViewById<AppCompatImageView>(R.id.video_player).visibility = View.GONE
              Glide.with(context).load(item.fromUserPhotoUrl).into(holder.itemView.findViewById<CircleImageView>(R.id.img_icon))
              holder.itemView.findViewById<AppCompatTextView>(R.id.name_i).text = item.fromUserName
              holder.itemView.findViewById<AppCompatTextView>(R.id.time_i).text = item.createTime
              Glide.with(context).load(item.content).into(holder.itemView.findViewById<AppCompatImageView>(R.id.content_i))
              if(items[position].type==2){
                  holder.itemView.findViewById<View>(R.id.video_overly).visibility = View.VISIBLE
                  holder.itemView.findViewById<AppCompatImageView>(R.id.video_player).visibility = View.VISIBLE
              }
          }
          3->{
              val item = orientList[items[position].position]
              Glide.with(context).load(item.fromUserPhotoUrl).into(holder.itemView.findViewById<CircleImageView>(R.id.audio_icon))
              // This player only reads the duration. It is released once the asynchronous prepare
              // completes or fails. On failure the duration text keeps whatever it held before.
              val durationView = holder.itemView.findViewById<AppCompatTextView>(R.id.duration)
              // The tag records which audio this view now belongs to. If the view is rebound
              // before prepare finishes, the late callback sees a different tag and leaves the
              // text alone.
              durationView.tag = item.content
              val mediaPlayer = MediaPlayer()
              try {
                  mediaPlayer.setDataSource(item.content)
                  mediaPlayer.setOnPreparedListener { mp ->
                      val dd = mp.getDuration() /1000 // 转换为秒
                      // Seconds are not zero-padded. For example, 125400 ms gives dd = 125, shown
                      // as 2'5".
                      if (durationView.tag == item.content) durationView.text = "${dd/60}'${dd%60}\""
                      mp.release()
                  }
                  // Returning true marks the error as handled, so MediaPlayer does not go on to
                  // call a completion listener.
                  mediaPlayer.setOnErrorListener { mp, _, _ -> mp.release(); true }
                  mediaPlayer.prepareAsync()
              }catch (e:Exception){
                  // If setDataSource or prepareAsync throws, neither listener will run, so the
                  // player has to be released here.
                  mediaPlayer.release()
              }
              holder.itemView.findViewById<AppCompatTextView>(R.id.time_a).text = item.createTime
              holder.itemView.findViewById<AppCompatTextView>(R.id.name_a).text = item.fromUserName
          }
      }

        holder.itemView.setOnClickListener {
            // The condition reduces to type != -1. Only the footer is excluded, and every other
            // row reports its orientList item.
            if(items[position].type!=-1 || items[position].type==0){
                onCLick.onClick(orientList[items[position].position],it)
            }
        }

    }

    /**
     * Returns the raw item type, which is -1 for the footer, so each layout is chosen directly
     * from the data.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

}
