/*
 * Shows a class's schedule image scaled to the screen width, with pull-to-refresh. onCreateView
 * must run first because it sets dataBinding. onViewCreated then binds the view model and requests
 * the schedule. A schedule result ends any refresh and starts a bitmap download of courseCard.
 * bgImg sizes and shows that bitmap. Tapping the image hands it to the activity's image viewer.
 */
package com.renrador.luoyiwangluo.activities.classesIn.fragments.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.activities.classesIn.fragments.ClassBaseFragment
import com.renrador.luoyiwangluo.activities.classesIn.fragments.Fragments
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.databinding.FragmentScheduleBinding
import com.renrador.luoyiwangluo.tools.DataBinding
import kotlinx.android.synthetic.main.fragment_schedule.*

class ScheduleFragment : ClassBaseFragment() {
    private lateinit var viewModel:ScheduleViewModel
    private lateinit var dataBinding:FragmentScheduleBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        dataBinding = FragmentScheduleBinding.inflate(inflater)
        // Lets LiveData expressions in the layout update only while the view exists.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(ScheduleViewModel::class.java)
        dataBinding.viewModel = viewModel
        dataBinding.event = ScheduleEvent()
        val windowWidth = resources.displayMetrics.widthPixels
        sr_refresh.setOnRefreshListener {
            // Long.MAX_VALUE is sent when there is no class info or no id.
            viewModel.getSchedule(activityViewModel.classInfo?.id?:Long.MAX_VALUE)
        }
        sr_refresh.setEnableLoadMore(false)
        viewModel.imageGet.observe(viewLifecycleOwner,{
            // Set to Visible on every result, including a null one after a failure.
            viewModel.showNone.postValue(DataBinding.Visible.Visible)
            // The first load starts without a pull gesture, so finishRefresh is called only when a
            // refresh is in progress.
            if (sr_refresh.isRefreshing){
                sr_refresh.finishRefresh(true)
            }
            // A null result skips the download, so the previous bitmap stays shown.
            it?.apply {
                if (!courseCard.isNullOrEmpty()){
                    LogerUtils.e("it ==== $courseCard")
                    viewModel.downloadBitmap(courseCard)

                }
            }
        })
        viewModel.bgImg.observe(viewLifecycleOwner,{
            it?.apply {
                val resultWidth = windowWidth
                // Keeps the bitmap's aspect ratio. A 1080 px screen and a 540x800 bitmap give
                // 1080*800/540 = 1600. The multiplication comes before the division so integer
                // truncation loses less.
                val resultHeight = resultWidth*height/width
                image.layoutParams.apply {
                    width = resultWidth
                    height = resultHeight
                }
                image.setImageBitmap(this)
            }
        })
        activityViewModel.btnManager.observe(viewLifecycleOwner,{
            // Hides the input bubble whenever the schedule tab becomes the active one.
            if (it==Fragments.SCHEDULE){
                activityViewModel.showInputBubble.postValue(false)
            }
        })
        viewModel.getSchedule(activityViewModel.classInfo?.id?:Long.MAX_VALUE)

    }
    inner class ScheduleEvent{
        fun onEvent(v:View){
            when(v){
                image->{
                    // Opens index 0 of a one-item list built from courseCard, using an empty
                    // string when no schedule is loaded.
                    activityViewModel.showImage(0, ArrayList<Entity1921.AppResourceListItem>().apply {
                        add(Entity1921.AppResourceListItem().apply {
                            resourceUrl = viewModel.imageGet.value?.courseCard?:""
                            LogerUtils.e("resourceUrl = $resourceUrl")
                            coverUrl = viewModel.imageGet.value?.courseCard?:""
                            name = "${activityViewModel.classInfo?.name}_课程表"
                            fileSize = 0
                            pageNo = 1
                            type = 1
                        })
                    },image)
                }
            }
        }
    }

}
