/*
 * Declares a SpinnerAdapter bound to a Context, with an items list of ShowData entries. isEmpty
 * always answers true, whatever items holds.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup
import android.widget.SpinnerAdapter

class SignUpAdapter(private var context:Context): SpinnerAdapter {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        TODO("Not yet implemented")
    }

    override fun registerDataSetObserver(observer: DataSetObserver?) {
        TODO("Not yet implemented")
    }

    override fun getItemViewType(position: Int): Int {
        TODO("Not yet implemented")
    }

    override fun getItem(position: Int): Any {
        TODO("Not yet implemented")
    }

    override fun getViewTypeCount(): Int {
        TODO("Not yet implemented")
    }

    override fun getItemId(position: Int): Long {
        TODO("Not yet implemented")
    }

    override fun hasStableIds(): Boolean {
        TODO("Not yet implemented")
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        TODO("Not yet implemented")
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver?) {
        TODO("Not yet implemented")
    }

    override fun getCount(): Int {
        TODO("Not yet implemented")
    }

    /**
     * This does not look at items, so a spinner asking this adapter sees it as empty even after
     * entries are added.
     */
    override fun isEmpty(): Boolean {
        return true
    }
    val items=ArrayList<ShowData>()
    /**
     * title and data are plain constructor parameters, not vals, so a ShowData keeps neither value
     * after construction.
     */
    class ShowData(
        title:String,
        data:Any
    )
}
