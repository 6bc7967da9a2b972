/*
 * Shows the list of downloaded course items, opens an item for reading, and offers a selection
 * mode for deleting several at once. onCreateView inflates the binding, then onViewCreated gives
 * it the view model and a DownloadEvent handler, sets up the list adapter, observes
 * downloadedSource and asks for the first load with getAll. Each list from the observer refills
 * the adapter's orientList and sets the visibility and label LiveData according to the adapter's
 * inSelectMode. DownloadEvent switches that mode from button clicks. The adapter reports the
 * selection count back through its isAllSelected callback, which updates the delete label and the
 * select-all icon.
 */
package com.renrador.luoyiwangluo.activities.download.fragments.courses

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
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.download.fragments.DownloadBaseFragment
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource
import com.renrador.luoyiwangluo.databinding.FragmentDownloadCourseBinding
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.DownloadedAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class DownloadCourseFragment : DownloadBaseFragment() {

    /**
     * Assigned in onViewCreated, so the observer, the refresh listener and DownloadEvent must not
     * use it before then, or the lateinit access throws.
     */
    private lateinit var viewModel: DownloadCourseViewModel

    private lateinit var dataBinding: FragmentDownloadCourseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = FragmentDownloadCourseBinding.inflate(inflater)
        // With the view's lifecycle owner, binding expressions follow the view model's LiveData
        // only while this view exists, not for the whole fragment's life.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be assigned before the binding, the observer and the callbacks below, because all
        // of them read this lateinit field.
        viewModel = getViewModel(DownloadCourseViewModel::class.java)
        dataBinding.viewModel = viewModel
        // Click bindings in the layout pass the clicked view to DownloadEvent.onEvent, which picks
        // a branch by comparing that view with the known buttons.
        dataBinding.event = DownloadEvent()

        view.findViewById<RecyclerView>(R.id.rc_list).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.rc_list).adapter =
            DownloadedAdapter(context!!, object :
                DownloadedAdapter.ItemClicked {
                // The adapter passes whether every item is selected and how many are. For example,
                // countNum 3 posts "删除(3)" and makes delete clickable in read_dot_bg. countNum 0
                // posts the plain label and turns clicks off in the normal text color.
                override fun isAllSelected(isAll: Boolean, countNum: Int) {
                    if (countNum == 0) {
                        viewModel.deleteText.postValue("删除")
                        requireView().findViewById<AppCompatTextView>(R.id.delete).let {
                            it.isClickable = false
                            it.setTextColor(ContextCompat.getColor(context!!, R.color.color_normal_text))
                        }
                    } else {
                        viewModel.deleteText.postValue("删除($countNum)")
                        requireView().findViewById<AppCompatTextView>(R.id.delete).let {
                            it.isClickable = true
                            it.setTextColor(ContextCompat.getColor(context!!, R.color.read_dot_bg))
                        }
                    }

                    // A tinted check means all are selected and an untinted empty circle means not
                    // all. The select-all branch of DownloadEvent sets the same two states, so
                    // both places must stay in step.
                    if (!isAll) {
                        requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen).setColorFilter(null)
                        requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen).setImageResource(R.drawable.icon_cicle_text_color)
                    } else {
                        requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen).setImageResource(R.drawable.img_check)
                        requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen).setColorFilter(ContextCompat.getColor(context!!, R.color.colorPrimary))
                    }
                }

                // Opens CourseWareRead through the activity-level view model and passes only the
                // cached source's id under the key "id".
                override fun onItemClicked(source: CacheSource, view: View) {
                    activityViewModel.changeActivity(ACTIVITIES.CourseWareRead.activity,
                        Bundle().let {
                            it.putLong("id", source.id)
                            it
                        })
                }
            })

        // Each emission replaces the adapter's whole contents. A running pull-to-refresh spinner
        // is stopped first, so it ends whether the list is empty or not.
        viewModel.downloadedSource.observe(viewLifecycleOwner, Observer { list ->
            if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing)
                requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(true)

            // A null or empty list hides select-all and the edit button and empties the adapter.
            // countSize keeps its last value.
            if (list.isNullOrEmpty()) {
                viewModel.showAll.postValue(DataBinding.Visible.Gone)
                viewModel.showBtnEdit.postValue(DataBinding.Visible.Gone)

                (requireView().findViewById<RecyclerView>(R.id.rc_list)
                    .adapter as DownloadedAdapter).orientList.clear()
                (requireView().findViewById<RecyclerView>(R.id.rc_list)
                    .adapter as DownloadedAdapter).format()
            } else {
                // A list of 5 posts "共 5 个".
                viewModel.countSize.postValue("共 ${list.size} 个")
                viewModel.showBtnEdit.postValue(DataBinding.Visible.Visible)
                // Edit mode lasts across reloads because the branch follows the adapter's own
                // flag. A refresh during selection therefore keeps the selection bar and the exit
                // label.
                if ((requireView().findViewById<RecyclerView>(R.id.rc_list)
                        .adapter as DownloadedAdapter).inSelectMode
                ) {
                    viewModel.btnEdit.postValue("退出")
                    viewModel.showAll.postValue(DataBinding.Visible.Gone)
                    viewModel.showEdit.postValue(DataBinding.Visible.Visible)
                } else {
                    viewModel.btnEdit.postValue("编辑")
                    viewModel.showAll.postValue(DataBinding.Visible.Visible)
                    viewModel.showEdit.postValue(DataBinding.Visible.Gone)
                }

                (requireView().findViewById<RecyclerView>(R.id.rc_list)
                    .adapter as DownloadedAdapter).orientList.clear()
                (requireView().findViewById<RecyclerView>(R.id.rc_list)
                    .adapter as DownloadedAdapter).orientList.addAll(list)
                (requireView().findViewById<RecyclerView>(R.id.rc_list)
                    .adapter as DownloadedAdapter).format()
            }

        })

        // The refresh only asks for the data again. The spinner is stopped by the downloadedSource
        // observer once the result arrives.
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnRefreshListener {
            viewModel.getAll()
        }

        // Called after the observer is registered, so the first result reaches it.
        viewModel.getAll()
    }

    /**
     * An inner class, so it can reach the fragment's view, view model and context, which all exist
     * only after onViewCreated.
     */
    inner class DownloadEvent {
        fun onEvent(v: View) {
            if (v == requireView().findViewById<AppCompatTextView>(R.id.btn_edit)) {
                // The edit button's mode is read back from its label text, so "编辑" here must match
                // the strings posted by DownloadCourseViewModel's init, by the downloadedSource
                // observer above and by this handler exactly; any other value, including null
                // before the first list arrives, is treated as being in edit mode and exits it.
                if (viewModel.btnEdit.value == "编辑") {
                    // Entering edit mode shows the selection bar and hides select-all, puts the
                    // adapter into select mode and clears any earlier selection, so the count
                    // starts at zero.
                    viewModel.showEdit.postValue(DataBinding.Visible.Visible)
                    viewModel.showAll.postValue(DataBinding.Visible.Gone)

                    (requireView().findViewById<RecyclerView>(R.id.rc_list)
                        .adapter as DownloadedAdapter).inSelectMode = true
                    (requireView().findViewById<RecyclerView>(R.id.rc_list)
                        .adapter as DownloadedAdapter).removeAllSelect()

                    viewModel.btnEdit.postValue("退出")
                } else {
                    // Leaving edit mode calls notifyDataSetChanged, so every row is bound again
                    // with inSelectMode false.
                    viewModel.showEdit.postValue(DataBinding.Visible.Gone)
                    viewModel.showAll.postValue(DataBinding.Visible.Visible)

                    (requireView().findViewById<RecyclerView>(R.id.rc_list)
                        .adapter as DownloadedAdapter).inSelectMode = false
                    (requireView().findViewById<RecyclerView>(R.id.rc_list)
                        .adapter as DownloadedAdapter).notifyDataSetChanged()

                    viewModel.btnEdit.postValue("编辑")
                }
            } else if (v == requireView().findViewById<AppCompatTextView>(R.id.btn_all)
                || v == requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen)) {
                // A toggle. When every item is already selected it clears them all; otherwise,
                // including a partial selection, it selects every item, and the icon follows.
                if ((requireView().findViewById<RecyclerView>(R.id.rc_list)
                        .adapter as DownloadedAdapter).checkIsAllSelection()) {
                    (requireView().findViewById<RecyclerView>(R.id.rc_list)
                        .adapter as DownloadedAdapter).removeAllSelect()
                    requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen).setColorFilter(null)
                    requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen).setImageResource(R.drawable.icon_cicle_text_color)
                } else {
                    (requireView().findViewById<RecyclerView>(R.id.rc_list)
                        .adapter as DownloadedAdapter).selectAll()
                    requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen).setImageResource(R.drawable.img_check)
                    requireView().findViewById<AppCompatImageView>(R.id.btn_all_chosen).setColorFilter(ContextCompat.getColor(context!!, R.color.colorPrimary))
                }
            } else if (v == requireView().findViewById<AppCompatTextView>(R.id.delete)) {
                // The selected items go to the download service for removal. The safe call skips
                // removal when no service is set, but the screen still leaves edit mode below.
                val list =
                    (requireView().findViewById<RecyclerView>(R.id.rc_list)
                        .adapter as DownloadedAdapter).getSelections()
                LywlApplication.instance.downloadService?.removeDownload(list)

                // Leaving edit mode after delete mirrors the exit branch of the edit button above,
                // so the same three values must stay in step with it.
                viewModel.showEdit.postValue(DataBinding.Visible.Gone)
                viewModel.showAll.postValue(DataBinding.Visible.Visible)

                (requireView().findViewById<RecyclerView>(R.id.rc_list)
                    .adapter as DownloadedAdapter).inSelectMode = false
                (requireView().findViewById<RecyclerView>(R.id.rc_list)
                    .adapter as DownloadedAdapter).notifyDataSetChanged()

                viewModel.btnEdit.postValue("编辑")
            }
        }
    }
}
