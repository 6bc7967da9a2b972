/*
 * Sets a resource's collection flag to 1 or 0 from a boolean state, then makes the add_to_shelf
 * button's text, opacity and clickability match that flag.
 */
package com.renrador.luoyiwangluo.activities.sourcePackage.fragment.first

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity1921

/**
 * 书架状态观察
 */
internal class ShelfStateObserver(
    private val resource: Entity1921.AppResourceListItem,
    private val view: View
) : Observer<Boolean> {

    override fun onChanged(t: Boolean) {
        if (t) {
            resource.setCollection(1)
        } else {
            resource.setCollection(0)
        }
        // The flag is read back rather than using t. A value of 0 leaves the button active at full
        // opacity, and any other value dims it to half and turns off clicks.
        if (resource.isCollection() == 0) {
            view.findViewById<AppCompatTextView>(R.id.add_to_shelf).text =
                "加入书架"
            view.findViewById<AppCompatTextView>(R.id.add_to_shelf).alpha = 1.0F
            view.findViewById<AppCompatTextView>(R.id.add_to_shelf)
                .isClickable = true
        } else {
            view.findViewById<AppCompatTextView>(R.id.add_to_shelf).text =
                "已在书架"
            view.findViewById<AppCompatTextView>(R.id.add_to_shelf).alpha = 0.5F
            view.findViewById<AppCompatTextView>(R.id.add_to_shelf)
                .isClickable = false
        }
    }

}
