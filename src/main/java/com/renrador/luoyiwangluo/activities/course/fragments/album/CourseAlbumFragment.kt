/*
 * Shows a course's photo album as a three-column grid that pages in from CourseAlbumViewModel, and
 * lets the user view, delete and upload photos. Pull-to-refresh and initAlbum reset the page to 1,
 * and load-more steps it forward. The albumGet observer reads that page number to decide whether
 * to replace or append the list, and steps it back on an empty result. Long press deletes only for
 * the course's teacher. Uploading runs through shared LiveData on the activity's view model:
 * doManager opens the image picker, a new images list opens a progress dialog, and a new uploaded
 * array is attached to the course before the album reloads from page 1.
 */
package com.renrador.luoyiwangluo.activities.course.fragments.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lcw.library.imagepicker.ImagePicker
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.course.fragments.CourseBaseFragment
import com.renrador.luoyiwangluo.activities.course.fragments.Fragments
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.dataBeans.Entity2708Item
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.databinding.FragmentCourseAlbumBinding
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.GlideLoader
import com.renrador.luoyiwangluo.tools.adapter.CourseAlbumAdapter
import com.renrador.luoyiwangluo.tools.adapter.ImageViewUploaderAdapter
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.renrador.network.commonRetrofit.APIResponse
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class CourseAlbumFragment : CourseBaseFragment() {

    /**
     * Set in onCreateView, so it cannot be read before the view exists.
     */
    private lateinit var dataBinding: FragmentCourseAlbumBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = FragmentCourseAlbumBinding.inflate(inflater)
        // Using the view lifecycle rather than the fragment's stops bound LiveData updates when
        // the view is destroyed but the fragment is kept.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    /**
     * Set in onViewCreated; it makes the album, delete and upload calls and holds the page
     * counter.
     */
    private lateinit var viewModel: CourseAlbumViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = getViewModel(CourseAlbumViewModel::class.java)
        // Three columns, so twelve photos fill four rows.
        requireView().findViewById<RecyclerView>(R.id.rc_album).layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rc_album).adapter = CourseAlbumAdapter(context!!, object : CourseAlbumAdapter.AlbumClicked {
            override fun onItemClicked(it: View, s: ArrayList<Entity2708Item>, position: Int) {

                // The viewer takes resource items, so every album photo is wrapped: the photo URL
                // serves as both cover and resource, and the other fields are fixed values. The
                // whole list goes with the tapped position, so position 2 of five photos opens the
                // third of five with the rest pageable.
                activityViewModel.showImage(position, s.let {
                    val ret = ArrayList<Entity1921.AppResourceListItem>()
                    it.forEach { o->
                        val item = Entity1921.AppResourceListItem().also { def->
                            def.coverUrl = o.photoUrl
                            def.fileSize = 0
                            def.id = o.id
                            def.name = o.name
                            def.pageNo = 1
                            def.collection = 1
                            def.resourceUrl = o.photoUrl
                            def.type = 1
                        }
                        ret.add(item)
                    }
                    ret
                }, it)
            }

            override fun onItemLongClicked(view: View, s: Entity2708Item) {
                // Nothing happens on long press while the course is unknown or the user is not its
                // teacher.
                if (activityViewModel.courseBean != null) {
                    if (activityViewModel.courseBean!!.ifTeacher) {
                        activityViewModel.showDialog(DialogType.TWO, "删除", "确定删除图片吗？",
                                object : OnAction {
                                    override fun onAction(pos: Int) {
                                        // Only the button reported as 1 deletes; any other choice
                                        // makes no call.
                                        if (pos == 1) {
                                            // A new observer is attached for each confirmed
                                            // delete, tied to the view lifecycle.
                                            viewModel.doDelete(s).observe(viewLifecycleOwner, object : Observer<APIResponse<EntitySimple>> {
                                                override fun onChanged(t: APIResponse<EntitySimple>) {
                                                    // Code 0 counts as success: the item is removed from
                                                    // the adapter list and the grid is redrawn without a
                                                    // reload, so the page counter is unchanged. Any
                                                    // other code only shows the server message.
                                                    if (t.code == 0) {
                                                        (requireView().findViewById<RecyclerView>(R.id.rc_album).adapter as CourseAlbumAdapter).data.remove(s)
                                                        (requireView().findViewById<RecyclerView>(R.id.rc_album).adapter as CourseAlbumAdapter).notifyDataSetChanged()
                                                    } else {
                                                        activityViewModel.showToast(t.message)
                                                    }
                                                }
                                            })
                                        }
                                    }
                                })
                    }
                }
            }


        })

        with(viewModel) {
            with(activityViewModel) {
                albumGet.observe(viewLifecycleOwner, object : Observer<List<Entity2708Item>> {
                    override fun onChanged(t: List<Entity2708Item>?) {
                        // Null and empty are treated alike, and whichever of the refresh or
                        // load-more spinners is running is stopped as failed.
                        if (t.isNullOrEmpty()) {
                            if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing) {
                                requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(false)
                            } else if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isLoading) {
                                requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishLoadMore(false)
                            }
                            // The none view shows only when the first page is empty; an empty
                            // later page keeps the photos already shown.
                            if (currentPager == 1) {
                                showNone.postValue(DataBinding.Visible.Visible)
                                noneText.postValue(getString(R.string.none_more))
                            } else {
                                showNone.postValue(DataBinding.Visible.Gone)
                            }
                            // an empty page does not count as loaded
                            currentPager -= 1
                        } else {
                            if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing) {
                                requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(true)
                            } else if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isLoading) {
                                requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishLoadMore(true)
                            }
                            // Page 1 means a fresh load, so the old list is cleared before adding,
                            // and later pages append. After a refresh returns 12 photos and page 2
                            // returns 5, the adapter holds 17.
                            if (currentPager == 1) {
                                showNone.postValue(DataBinding.Visible.Gone)
                                (requireView().findViewById<RecyclerView>(R.id.rc_album).adapter as CourseAlbumAdapter).data.clear()
                            }

                            (requireView().findViewById<RecyclerView>(R.id.rc_album).adapter as CourseAlbumAdapter).data.addAll(t)
                            (requireView().findViewById<RecyclerView>(R.id.rc_album).adapter as CourseAlbumAdapter).notifyDataSetChanged()
                        }
                    }
                })

                doManager.observe(viewLifecycleOwner, object : Observer<Fragments> {
                    override fun onChanged(t: Fragments?) {
                        // Any other value is ignored and left set.
                        if (t == Fragments.Album) {
                            // Consumed here, so a page rebuilt by the pager does not act on it again.
                            doManager.value = null
                            // Allows up to nine images, with no camera or video, and starts from
                            // the activity with uploadImage.
                            ImagePicker.getInstance()
                                    .setTitle("选择图片")
                                    .showImage(true)
                                    .showCamera(false)
                                    .setMaxCount(9)
                                    .showVideo(false)
                                    .setSingleType(true)
                                    .setImageLoader(GlideLoader())
                                    .start(activity, uploadImage)
                        }
                    }
                })
                // Each new list of picked image paths opens its own upload progress dialog. The list
                // and each finished upload are consumed as doManager is.
                images.observe(viewLifecycleOwner, object : Observer<List<String>> {
                    override fun onChanged(t: List<String>?) {
                        // A null list returns before the reset, so setting images to null here
                        // does not reopen the dialog.
                        showUploadDialog(t ?: return)
                        images.value = null
                    }
                })
                uploaded.observe(viewLifecycleOwner, object : Observer<Array<String>> {
                    override fun onChanged(t: Array<String>?) {
                        t ?: return
                        uploaded.value = null

                        // The album reloads from page 1 on any response, success or not, so newly
                        // attached photos appear.
                        uploadImageToCourse(t).observe(viewLifecycleOwner, object : Observer<APIResponse<EntitySimple>> {
                            override fun onChanged(t: APIResponse<EntitySimple>) {
                                initAlbum()
                            }

                        })
                    }
                })
            }
        }

        // Pulling down restarts at page 1.
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                initAlbum()
            }
        })

        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setEnableLoadMore(true)
        // Pulling up asks for the next page.
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                loadMore()
            }
        })

        // First load; this runs again each time the view is rebuilt.
        initAlbum()
    }

    fun showUploadDialog(uris: List<String>) {
        val dialogView = LayoutInflater.from(context!!).inflate(R.layout.dialog_upload, null, false)

        dialogView.findViewById<RecyclerView>(R.id.gd_img).layoutManager = GridLayoutManager(context!!, 5, RecyclerView.VERTICAL, false)

        // Not cancelable, so it closes only through the cancel button or when the adapter reports
        // that it is finished.
        val dialog: AlertDialog = AlertDialog.Builder(context!!)
                .setCancelable(false)
                .setView(dialogView)
                .create()
        // The adapter is built after the dialog so its finish callback can dismiss it.
        dialogView.findViewById<RecyclerView>(R.id.gd_img).adapter = ImageViewUploaderAdapter(
                context!!, object : ImageViewUploaderAdapter.OnFinish {
            override fun onFinish() {
                dialog.dismiss()
            }
        }
        )

        dialogView.findViewById<AppCompatTextView>(R.id.cancel).setOnClickListener {
            dialog.dismiss()
            // The items still in the dialog go to the activity view model through cancelImages.
            activityViewModel.cancelImages.postValue((dialogView.findViewById<RecyclerView>(R.id.gd_img).adapter as ImageViewUploaderAdapter).data)
        }

        // Shown before the rows are filled; initShow and the notify call at the end draw them.
        dialog.show()
        uris.forEach {
            val i = ImageViewUploaderAdapter.ItemData(uri = it)
            // A path with no progress LiveData in imageUpdata still gets a row but no progress
            // updates. Each progress value is routed to its row by the path.
            activityViewModel.imageUpdata[it]?.observe(viewLifecycleOwner, object : Observer<Int> {
                override fun onChanged(t: Int) {
                    (dialogView.findViewById<RecyclerView>(R.id.gd_img).adapter as(ImageViewUploaderAdapter)).setProgress(it, t)
                }
            })
            (dialogView.findViewById<RecyclerView>(R.id.gd_img).adapter as ImageViewUploaderAdapter).data.add(i)
        }
        (dialogView.findViewById<RecyclerView>(R.id.gd_img).adapter as(ImageViewUploaderAdapter)).initShow()
        (dialogView.findViewById<RecyclerView>(R.id.gd_img).adapter as ImageViewUploaderAdapter).notifyDataSetChanged()
    }

    internal fun initAlbum() {
        // The page is set before the request because the albumGet observer reads it when the
        // result arrives to choose between clearing and appending.
        viewModel.currentPager = 1
        // Without a course, Long.MAX_VALUE is sent in place of an id.
        viewModel.getAlbums(activityViewModel.courseBean?.id ?: Long.MAX_VALUE)
    }


    private fun loadMore() {
        // Incremented before the request. If the page comes back empty, the albumGet observer
        // decrements it, so the next pull-up asks for the same page again.
        viewModel.currentPager += 1
        viewModel.getAlbums(activityViewModel.courseBean?.id ?: Long.MAX_VALUE)
    }

}
