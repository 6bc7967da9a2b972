/*
 * Pushes each course list from a LiveData into the rc_list RecyclerView inside the given view,
 * whose adapter must be a SimpleAddToAdapter. The adapter's orientList is replaced in full and
 * then format() rebuilds what is shown.
 */
package com.renrador.luoyiwangluo.activities.courseReader

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity2520
import com.renrador.luoyiwangluo.tools.adapter.SimpleAddToAdapter

/**
 * Replaces the adapter's list with each new course list and reformats it. Null or empty updates
 * are ignored, so the previous list stays on screen.
 */
internal class CourseListObserver<T>(private val view: View) : Any(), Observer<ArrayList<Entity2520.CourseListItem>> {

    override fun onChanged(courses: ArrayList<Entity2520.CourseListItem>?) {
        // clear and addAll mutate the adapter's own list object rather than replacing it, and
        // format runs last so it sees the new items; a missing rc_list or another adapter type
        // throws.
        if(!courses.isNullOrEmpty()) {
            (view.findViewById<RecyclerView>(R.id.rc_list).adapter as SimpleAddToAdapter).orientList.clear()
            (view.findViewById<RecyclerView>(R.id.rc_list).adapter as SimpleAddToAdapter).orientList.addAll(courses)
            (view.findViewById<RecyclerView>(R.id.rc_list).adapter as SimpleAddToAdapter).format()
        }
    }
}
