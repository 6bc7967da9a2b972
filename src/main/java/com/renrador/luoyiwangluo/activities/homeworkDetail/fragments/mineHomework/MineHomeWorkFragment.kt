/*
 * Shows one homework's student jobs in a vertical RecyclerView. On view creation it copies the job
 * id and optional son id from the arguments into MineHomeworkViewModel, then wires a
 * HomeworkDetailAdapter whose callbacks open the job detail screen or send a like. It observes the
 * ViewModel's list and calls loadList last, because the request is built from the copied fields.
 */
package com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.mineHomework

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.HomeworkDetailBaseFragment
import com.renrador.luoyiwangluo.dataBeans.Entity2008
import com.renrador.luoyiwangluo.databinding.FragmentMineHomeWorkBinding
import com.renrador.luoyiwangluo.tools.adapter.HomeworkDetailAdapter

class MineHomeWorkFragment : HomeworkDetailBaseFragment() {

    private lateinit var dataBinding: FragmentMineHomeWorkBinding
    private lateinit var viewModel: MineHomeworkViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding = FragmentMineHomeWorkBinding.inflate(inflater)
        // Bound LiveData then updates only while this fragment's view exists.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(MineHomeworkViewModel::class.java)
        dataBinding.viewModel = viewModel

        // Bundle.getLong returns 0 for a missing key, so the Long.MAX_VALUE fallback applies only
        // when there are no arguments at all; a missing sonId likewise becomes 0, which MineModel
        // treats as no son filter.
        viewModel.teacherCourseJobId = arguments?.getLong("id") ?: Long.MAX_VALUE
        viewModel.sonId = arguments?.getLong("sonId") ?: 0


        //绑定适配器
        requireView().findViewById<RecyclerView>(R.id.rc_list).layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        val clicked = object : HomeworkDetailAdapter.OnClick {
            override fun onItemClicked(item: Entity2008.StudentCourseJobListItem) {
                // The clicked item goes to the detail screen as a JSON string under the key "job".
                activityViewModel.changeActivity(ACTIVITIES.HomeworkInfo.activity, Bundle().also {
                    it.putString("job", GsonBuilder().create().toJson(item))
                })
            }

            override fun onTransClicked(item: Entity2008.StudentCourseJobListItem) {
            }

            override fun sayGood(item: Entity2008.StudentCourseJobListItem, isLike: Int) {
                viewModel.sayGood(item.id, isLike).observe(viewLifecycleOwner, Observer {
                })
            }

        }
        requireView().findViewById<RecyclerView>(R.id.rc_list).adapter = HomeworkDetailAdapter(requireContext(), clicked).apply {
            isStudent = true
        }


        viewModel.list.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<RecyclerView>(R.id.rc_list).adapter.run {
                // The adapter property is typed as the base RecyclerView.Adapter, so it is cast to
                // reach items; each emission replaces the whole list and redraws it.
                this as HomeworkDetailAdapter
                items.clear()

                this.items.addAll(it)
                this.notifyDataSetChanged()
            }
        })

        viewModel.loadList()
    }

}
