/*
 * Pushes each non-empty course list into the SimpleAddToAdapter of the rc_list view, replacing its
 * entries and then calling format.
 */
package com.renrador.luoyiwangluo.activities.sourcePackage.fragment.first

import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity2520
import com.renrador.luoyiwangluo.tools.adapter.SimpleAddToAdapter

import java.util.ArrayList

/**
 *  到书架
 */
internal class AddToObserver(private val view: View) : Observer<ArrayList<Entity2520.CourseListItem>?> {
    override fun onChanged(orientList: ArrayList<Entity2520.CourseListItem>?) {
        // A null or empty list is ignored, so the adapter keeps its previous entries instead of
        // being emptied.
        if (!orientList.isNullOrEmpty()) {
            // Clearing before addAll makes the new list replace the old one rather than append to
            // it.
            view.findViewById<RecyclerView>(R.id.rc_list).adapter.forceCast<SimpleAddToAdapter>().orientList.clear()
            view.findViewById<RecyclerView>(R.id.rc_list).adapter.forceCast<SimpleAddToAdapter>().orientList.addAll(orientList)
            view.findViewById<RecyclerView>(R.id.rc_list).adapter.forceCast<SimpleAddToAdapter>().format()
        }
    }


}
