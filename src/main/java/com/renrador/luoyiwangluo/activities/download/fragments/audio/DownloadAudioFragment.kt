/*
 * Shows the downloaded audio in a RecyclerView backed by DownloadedAdapter and lets the user play,
 * select and delete entries. onViewCreated wires up the adapter, the observer on downloadedSource
 * and pull-to-refresh, then calls getAll; each result refills the adapter's orientList and calls
 * format. Tapping an item builds a JsonCatalog from every audio in the adapter, refills the
 * application's downloadMap under the same keys, and asks activityViewModel to play it.
 * DownloadEvent, bound into the layout, switches edit mode on and off, handles select-all and
 * sends selected items to the download service; the text in btnEdit decides which way the edit
 * button goes.
 */
package com.renrador.luoyiwangluo.activities.download.fragments.audio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.download.fragments.DownloadBaseFragment
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource
import com.renrador.luoyiwangluo.databinding.FragmentDownloadAudioBinding
import com.renrador.luoyiwangluo.services.audio.labs.JsonCatalog
import com.renrador.luoyiwangluo.services.audio.labs.JsonMusic
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.DownloadedAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class DownloadAudioFragment : DownloadBaseFragment() {
    /**
     * Assigned in onViewCreated, so the binding, the observer and DownloadEvent must not read it
     * before then.
     */
    private lateinit var viewModel: DownloadAudioViewModel
    private lateinit var dataBinding: FragmentDownloadAudioBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.dataBinding = FragmentDownloadAudioBinding.inflate(inflater)
        // With the view's lifecycle as owner, the LiveData fields bound in the layout, such as
        // deleteText and showAll, update the views and stop when the view is destroyed.
        this.dataBinding.lifecycleOwner = viewLifecycleOwner
        return this.dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(DownloadAudioViewModel::class.java)
        dataBinding.viewModel = viewModel
        // Inner class, so onEvent reaches the fragment's view and viewModel; the layout calls
        // onEvent on button clicks.
        dataBinding.event = DownloadEvent()
        view.findViewById<RecyclerView>(R.id.rc_list).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL,false)
        // Every later handler casts rc_list's adapter back to DownloadedAdapter, so swapping in
        // another adapter type would throw ClassCastException.
        view.findViewById<RecyclerView>(R.id.rc_list).adapter = DownloadedAdapter(context!!,object :DownloadedAdapter.ItemClicked{
            override fun onItemClicked(cacheSource: CacheSource,v:View) {
                val catalog = JsonCatalog()
                val sourceList = view.findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter
                val temp = sourceList.audios
                // The map is cleared before refilling, so it holds only the audios now in the
                // adapter; two audios with the same name share one key, and the later one
                // overwrites the earlier.
                LywlApplication.getInstance().downloadMap.clear()
                temp.forEach {
                    LywlApplication.getInstance().downloadMap[it.audio.target.name?:it.audio.target.id.toString()] = it
                    catalog.music.add(JsonMusic().apply {
                        album = "下载"
                        artist = album
                        genre = "lywl"
                        // Each key is the audio's name, or its id as a string when the name is
                        // null; id and title use the same key as downloadMap.
                        id = it.audio.target.name?:it.audio.target.id.toString()
                        image = it.audio.target.coverUrl.target.recordUri ?: ""
                        source = it.audio.target.resourceUrl.target.recordUri ?: ""
                        title = it.audio.target.name?:it.audio.target.id.toString()
                        // Example: with 3 audios the second gets trackNumber 1 and totalTrackCount
                        // 3; indexOf returns the first equal element, so equal items get the same
                        // number.
                        totalTrackCount = temp.size
                        trackNumber = temp.indexOf(it)
                    })
                }
                // The clicked item's key is built the same way as each JsonMusic id, so it names
                // an entry in the catalog just built.
                activityViewModel.playAudio(catalog,cacheSource.audio.target.name?:cacheSource.audio.target.id.toString(),"下载")
            }

            // The adapter reports whether every item is selected and how many are; for example, 2
            // selected shows "删除(2)" with delete clickable, and 0 shows "删除" greyed out and not
            // clickable.
            override fun isAllSelected(select: Boolean, selectCount: Int) {
                if (selectCount == 0){
                    viewModel.deleteText.postValue("删除")
                    view.findViewById<AppCompatTextView>(R.id.delete).isClickable = false
                    view.findViewById<AppCompatTextView>(R.id.delete).setTextColor(ContextCompat.getColor(context!!,R.color.color_normal_text))
                }else{
                    viewModel.deleteText.postValue("删除($selectCount)")
                    view.findViewById<AppCompatTextView>(R.id.delete).isClickable = true
                    view.findViewById<AppCompatTextView>(R.id.delete).setTextColor(ContextCompat.getColor(context!!,R.color.read_dot_bg))
                }
                if (!select){
                    // The filter is cleared so the plain circle icon is not left tinted with
                    // colorPrimary from the checked state.
                    view.findViewById<AppCompatImageView>(R.id.btn_all_chosen).colorFilter =null
                    view.findViewById<AppCompatImageView>(R.id.btn_all_chosen)
                        .setImageResource(R.drawable.icon_cicle_text_color)
                }else{
                    view.findViewById<AppCompatImageView>(R.id.btn_all_chosen)
                        .setImageResource(R.drawable.img_check)
                    view.findViewById<AppCompatImageView>(R.id.btn_all_chosen).setColorFilter(ContextCompat.getColor(context!!,R.color.colorPrimary))
                }

            }
        })
        viewModel.downloadedSource.observe(viewLifecycleOwner,object :Observer<List<CacheSource>>{
            override fun onChanged(t: List<CacheSource>?) {
                // Ends a pull-to-refresh started by the listener below; loads from the first
                // getAll call leave the layout alone.
                if (view.findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing){
                    view.findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(true)
                }
                // Null and empty lists are treated alike: the edit and select-all controls are
                // hidden and the adapter is emptied, while countSize keeps its last text.
                if (t.isNullOrEmpty()) {
                    viewModel.showAll.postValue(DataBinding.Visible.Gone)
                    viewModel.showBtnEdit.postValue(DataBinding.Visible.Gone)
                    (view.findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter).orientList.clear()
                    (view.findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter).format()
                } else {
                    // Example: 5 downloads show "共 5 个".
                    viewModel.countSize.postValue("共 ${t.size} 个")
                    //显示按钮
                    viewModel.showBtnEdit.postValue(DataBinding.Visible.Visible)
                    // The buttons follow the adapter's current mode, so a refresh during editing
                    // keeps the "退出" state instead of resetting it.
                    val inSelectMode = (view.findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter).inSelectMode
                    if (inSelectMode){
                        viewModel.btnEdit.postValue("退出")
                        viewModel.showAll.postValue(DataBinding.Visible.Gone)
                        viewModel.showEdit.postValue(DataBinding.Visible.Visible)
                    }else{
                        viewModel.btnEdit.postValue("编辑")
                        viewModel.showAll.postValue(DataBinding.Visible.Visible)
                        viewModel.showEdit.postValue(DataBinding.Visible.Gone)
                    }
                    (view.findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter).orientList.clear()
                    (view.findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter).orientList.addAll(t)
                    (view.findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter).format()
                }
            }

        })
        // Pulling down reloads through getAll; the observer above ends the refresh when data
        // arrives.
        view.findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnRefreshListener (object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout){
                viewModel.getAll()
            }
        })
        // First load when the view is created.
        viewModel.getAll()
    }
    inner class DownloadEvent {
        fun onEvent(v:View){
            // Matches the clicked view by identity against views inside this fragment's view;
            // after the view is destroyed, view is null and no branch matches.
            if (v == view?.findViewById<AppCompatTextView>(R.id.btn_edit)){
                // The branch depends on the exact label text: only "编辑" enters edit mode, and any
                // other value leaves it.
                if (viewModel.btnEdit.value == "编辑"){
                    viewModel.showEdit.postValue(DataBinding.Visible.Visible)
                    viewModel.showAll.postValue(DataBinding.Visible.Gone)
                    (view?.findViewById<RecyclerView>(R.id.rc_list)?.adapter as DownloadedAdapter).inSelectMode = true
                    (view?.findViewById<RecyclerView>(R.id.rc_list)?.adapter as DownloadedAdapter).removeAllSelect()
                    viewModel.btnEdit.postValue("退出")
                }else{
                    viewModel.showEdit.postValue(DataBinding.Visible.Gone)
                    viewModel.showAll.postValue(DataBinding.Visible.Visible)
                    (view?.findViewById<RecyclerView>(R.id.rc_list)?.adapter as DownloadedAdapter).inSelectMode = false
                    (view?.findViewById<RecyclerView>(R.id.rc_list)?.adapter as DownloadedAdapter).notifyDataSetChanged()
                    viewModel.btnEdit.postValue("编辑")
                }
            }else if (v == view?.findViewById<AppCompatTextView>(R.id.btn_all) || v == view?.findViewById<AppCompatImageView>(R.id.btn_all_chosen)){
                // Works as a toggle: when every item is already selected it clears them all,
                // otherwise it selects all and shows the checked icon.
                if ((view?.findViewById<RecyclerView>(R.id.rc_list)?.adapter as DownloadedAdapter).checkIsAllSelection()){
                    (view?.findViewById<RecyclerView>(R.id.rc_list)?.adapter as DownloadedAdapter).removeAllSelect()
                    view?.findViewById<AppCompatImageView>(R.id.btn_all_chosen)?.colorFilter = null
                    view?.findViewById<AppCompatImageView>(R.id.btn_all_chosen)
                        ?.setImageResource(R.drawable.icon_cicle_text_color)
                }else{
                    (view?.findViewById<RecyclerView>(R.id.rc_list)?.adapter as DownloadedAdapter).selectAll()
                    view?.findViewById<AppCompatImageView>(R.id.btn_all_chosen)
                        ?.setImageResource(R.drawable.img_check)
                    view?.findViewById<AppCompatImageView>(R.id.btn_all_chosen)?.setColorFilter(ContextCompat.getColor(context!!,R.color.colorPrimary))
                }
            }else if (v == view?.findViewById<AppCompatTextView>(R.id.delete)){
                // The selection is passed to the download service; if downloadService is null
                // nothing is removed, but the screen still leaves edit mode below, and this
                // handler does not call getAll.
                val mSelect = (view?.findViewById<RecyclerView>(R.id.rc_list)?.adapter as DownloadedAdapter).getSelections()
                LywlApplication.getInstance().downloadService?.removeDownload(mSelect)
                viewModel.showEdit.postValue(DataBinding.Visible.Gone)
                viewModel.showAll.postValue(DataBinding.Visible.Visible)
                (view?.findViewById<RecyclerView>(R.id.rc_list)?.adapter as DownloadedAdapter).inSelectMode = false
                (view?.findViewById<RecyclerView>(R.id.rc_list)?.adapter as DownloadedAdapter).notifyDataSetChanged()
                viewModel.btnEdit.postValue("编辑")
            }
        }
    }
}
