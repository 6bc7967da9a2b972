/*
 * Shows a class's photo album as a three-column, paged grid and handles deleting and uploading
 * photos through the shared activity view model. Paging state lives in currentPage: initList
 * resets it, loadMore advances it, and getAlbums sends the 1613 request and merges the reply into
 * the AlbumAdapter's data. Uploading runs as a chain of view-model LiveData. A btnManager value
 * for the album opens the image picker, images opens a progress dialog, and each uploaded value is
 * passed to uploadImageToClass, after which the list reloads. Each of these events is set back to
 * null once handled.
 */
package com.renrador.luoyiwangluo.activities.classesIn.fragments.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.lcw.library.imagepicker.ImagePicker
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.classesIn.fragments.ClassBaseFragment
import com.renrador.luoyiwangluo.activities.classesIn.fragments.Fragments
import com.renrador.luoyiwangluo.dataBeans.Entity1613
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.luoyiwangluo.tools.GlideLoader
import com.renrador.luoyiwangluo.tools.adapter.AlbumAdapter
import com.renrador.luoyiwangluo.tools.adapter.ImageViewUploaderAdapter
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.renrador.network.commonRetrofit.RetrofitManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.json.JSONObject

class AlbumFragment : ClassBaseFragment() {
    /**
     * The 1-based page sent as pageNo. getAlbums steps it back by one when a page comes back empty
     * or fails, so the next loadMore asks for the same page again. For example, if page 3 returns
     * nothing, the value goes from 3 to 2, and the next loadMore requests 3 again.
     */
    private var currentPage = 1
    /**
     * The number of items requested per page; nothing shown here changes it.
     */
    private var pageSize = 15
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_album, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rc_album).layoutManager =
            GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rc_album).adapter =
            AlbumAdapter(context!!, object : AlbumAdapter.AlbumClicked {
                // Only managers, or users whose classInfo has ifMaster set to true, get the delete
                // confirmation. A null classInfo counts as not master, so for everyone else a long
                // press does nothing.
                override fun onItemLongClicked(view: View, s: Entity1613.AppResourceListBean) {
                    if (!activityViewModel.isManager && activityViewModel.classInfo?.ifMaster != true)
                        return
                    activityViewModel.showDialog(
                        DialogType.TWO,
                        "删除",
                        "确定删除图片吗？",
                        object : OnAction {
                            override fun onAction(type: Int) {
                                // Only type 1 leads to the delete request; any other dialog result
                                // is ignored.
                                if (type == 1) {
                                    doDelete(s)
                                }
                            }
                        }
                    )
                }

                override fun onItemClicked(
                    it: View,
                    s: ArrayList<Entity1613.AppResourceListBean>,
                    position: Int
                ) {
                    // Maps each album bean to the item type the shared viewer takes. The photo URL
                    // serves as both cover and resource URL, and a missing URL or name becomes an
                    // empty string. The clicked position and view are passed through unchanged.
                    activityViewModel.showImage(
                        position,
                        ArrayList(s.map {
                            Entity1921.AppResourceListItem().apply {
                                coverUrl = it.photoUrl ?: ""
                                fileSize = 0L
                                id = it.id
                                name = it.name ?: ""
                                pageNo = 1
                                collection = 1
                                resourceUrl = it.photoUrl ?: ""
                                type = 1
                            }
                        }),
                        it
                    )
                }
            })
        // Pull-to-refresh always restarts from page 1 and replaces the grid's contents.
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh)
            .setOnRefreshListener {
                initList()
            }
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setEnableLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh)
            .setOnLoadMoreListener {
                loadMore()
            }
        // The first load starts before the observers below are attached.
        initList()
        activityViewModel.btnManager.observe(viewLifecycleOwner, {
            if (it == Fragments.ALBUM) {
                // Consumed here, so a page rebuilt by the pager does not act on it again.
                activityViewModel.btnManager.value = null
                // The picker allows up to nine images and offers no video or camera; its result is
                // delivered through activityViewModel.uploadImage.
                ImagePicker.getInstance()
                    .setTitle("选择图片")//设置标题
                    .showImage(true)//是否展示图片
                    .showVideo(false)//是否展示视频
                    .showCamera(false)//是否展示相机
                    .setMaxCount(9)//最大选择图片数量
                    .setSingleType(true)
                    .setImageLoader(GlideLoader())
                    .start(activity, activityViewModel.uploadImage)
            }
        })
        // The picked list and each finished upload are consumed as btnManager is.
        activityViewModel.images.observe(viewLifecycleOwner, {
            // A null value, including the reset on the next line, returns early, so the dialog
            // opens once per picked list.
            showUploadDialog(it ?: return@observe)
            activityViewModel.images.value = null
        })
        activityViewModel.uploaded.observe(viewLifecycleOwner, {
            // Each uploaded value gets its own observation of uploadImageToClass. The list reloads
            // from page 1 whenever that result emits, whatever it contains.
            activityViewModel.uploadImageToClass(it ?: return@observe).observe(viewLifecycleOwner, {
                initList()
            })
            activityViewModel.uploaded.value = null
        })
    }

    /**
     * Sends trade code 2715 with the photo's id as picId. On code 0 it removes the bean from the
     * adapter's data and redraws the whole grid; otherwise it shows the server's message.
     * currentPage is left unchanged.
     */
    fun doDelete(bean: Entity1613.AppResourceListBean) {
        RetrofitManager.instance.getService(Apis::class.java).getVeri(BaseRequestJson().apply {
            tradeCode = "2715"
            // Builds the payload with org.json, serialises it to a string and parses it back with
            // Gson into the JsonObject that BaseRequestJson.data holds. getAlbums builds its
            // payload the same way.
            data = GsonBuilder().create().fromJson(
                JSONObject().apply {
                    put("picId", bean.id)
                }.toString(), JsonObject::class.java
            )
        }).observe(viewLifecycleOwner, {
            if (it.code == 0) {
                (requireView().findViewById<RecyclerView>(R.id.rc_album).adapter as AlbumAdapter).data.remove(
                    bean
                )
                (requireView().findViewById<RecyclerView>(R.id.rc_album).adapter as AlbumAdapter).notifyDataSetChanged()
            } else
                activityViewModel.showToast(it.message)
        })

    }

    fun initList() {
        currentPage = 1
        getAlbums()
    }

    fun loadMore() {
        currentPage++
        getAlbums()
    }

    /**
     * Shared by refresh and load-more: it sends classId (null when classInfo is missing), pageNo
     * and pageSize, then finishes whichever indicator is active.
     */
    fun getAlbums() {
        RetrofitManager.instance.getService(Apis::class.java).getAlbum(BaseRequestJson().apply {
            tradeCode = "1613"
            data = GsonBuilder().create().fromJson(
                JSONObject().apply {
                    put(
                        "classId",
                        activityViewModel.classInfo?.id
                    )
                    put("pageNo", currentPage)
                    put("pageSize", pageSize)
                }.toString(),
                JsonObject::class.java
            )
        }).observe(viewLifecycleOwner, {
            if (it.code == 0) {
                // The grid is cleared only after a successful first-page reply, so the old items
                // stay visible until new ones arrive.
                if (currentPage == 1)
                    (requireView().findViewById<RecyclerView>(R.id.rc_album).adapter as AlbumAdapter).data.clear()
                val list = arrayListOf<Entity1613.AppResourceListBean>()
                // A null list and null entries are skipped, so list holds only real beans.
                it.data?.appResourceList?.let {
                    if (!it.isNullOrEmpty())
                        it.forEach {
                            list.add(it ?: return@forEach)
                        }
                }
                // An empty page finishes the active indicator with success set to false.
                if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh)
                        .finishRefresh(!list.isNullOrEmpty())
                } else if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isLoading) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh)
                        .finishLoadMore(!list.isNullOrEmpty())
                }
                // An empty reply on a refresh takes currentPage from 1 to 0, so the next loadMore
                // requests page 1 again.
                if (list.isNullOrEmpty())
                    currentPage--
                (requireView().findViewById<RecyclerView>(R.id.rc_album).adapter as AlbumAdapter).data.addAll(
                    list
                )
                (requireView().findViewById<RecyclerView>(R.id.rc_album).adapter as AlbumAdapter).notifyDataSetChanged()
            } else {
                // Failure also steps the page back, so a failed loadMore retries the same page.
                // The failing response adds no items and leaves the adapter's existing data in
                // place.
                currentPage--
                if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh)
                        .finishRefresh(false)
                } else if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isLoading) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh)
                        .finishLoadMore(false)
                }
                activityViewModel.showToast("加载失败：${it.message}")
            }
        })
    }

    /**
     * Opens a non-cancellable dialog with a five-column grid holding one item per picked path. The
     * adapter's onFinish callback closes the dialog. Cancel closes it too and posts the adapter's
     * current items to cancelImages.
     */
    fun showUploadDialog(uris: List<String>) {
        val ctx = context!!
        val view =
            LayoutInflater.from(ctx).inflate(R.layout.dialog_upload, null, false)
        view.findViewById<RecyclerView>(R.id.gd_img).layoutManager =
            GridLayoutManager(ctx, 5, RecyclerView.VERTICAL, false)
        val dialog = AlertDialog.Builder(ctx)
            .setCancelable(false)
            .setView(view)
            .create()
        view.findViewById<RecyclerView>(R.id.gd_img).adapter =
            ImageViewUploaderAdapter(ctx, object : ImageViewUploaderAdapter.OnFinish {
                override fun onFinish() {
                    dialog.dismiss()
                }
            })
        view.findViewById<AppCompatTextView>(R.id.cancel).setOnClickListener {
            dialog.dismiss()
            activityViewModel.cancelImages.postValue((view.findViewById<RecyclerView>(R.id.gd_img).adapter as ImageViewUploaderAdapter).data)
        }
        dialog.show()
        // All items are added first, then initShow and notifyDataSetChanged run once for the whole
        // list.
        uris.forEach { s ->
            val item = ImageViewUploaderAdapter.ItemData(s)
            // Progress for each path comes from the imageUpdata map, and a path with no entry
            // there gets no progress updates. These observers follow the fragment's view
            // lifecycle, not the dialog's.
            activityViewModel.imageUpdata[s]?.observe(viewLifecycleOwner, {
                (view.findViewById<RecyclerView>(R.id.gd_img).adapter as ImageViewUploaderAdapter).setProgress(
                    s, it
                )
            })
            (view.findViewById<RecyclerView>(R.id.gd_img).adapter as ImageViewUploaderAdapter).data.add(
                item
            )
        }
        (view.findViewById<RecyclerView>(R.id.gd_img).adapter as ImageViewUploaderAdapter).initShow()
        (view.findViewById<RecyclerView>(R.id.gd_img).adapter as ImageViewUploaderAdapter).notifyDataSetChanged()
    }
}
