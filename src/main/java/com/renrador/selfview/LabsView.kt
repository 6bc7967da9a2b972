/*
 * Lays out a list of text labels as wrapping rows of TextViews that can be picked one at a time or
 * toggled several at once. setValue builds one TextView per LabItem, plus a parallel ViewItem list
 * whose index matches both the child index and the input list. Each click goes through selected or
 * multiClicked, depending on multiSelect. onMeasure works out each label's bounds row by row and
 * stores them in its ViewItem, and onLayout only applies those stored bounds, so a measure pass
 * must come before layout. Colors are kept as resource ids and resolved on each style change.
 */
package com.renrador.selfview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat

class LabsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, attributeSet, defStyle) {

    var labsBackgroundNormal = R.color.white
    var labsBackgroundSelected = R.color.design_default_color_error
    var textColorDefault: Int = R.color.black
    var textColorSelect = R.color.white
    var spacing = 18f

    // Java-style accessor for callers that use it
    @JvmName("setSelectedOf")
    fun setSelected(value: Int) { selected = value }
    /**
     * Single-select: restyles the previous index (skipped when it is past the current list), then
     * highlights value. It notifies onItem even when value equals the previous selection. value
     * must be a valid index into viewItemList.
     */
    var selected = 0
        set(value) {
            if (field < viewItemList.size) {
                viewItemList[field].view.apply {
                    setBackgroundResource(labsBackgroundNormal)
                    setTextColor(ContextCompat.getColor(context, textColorDefault))
                }
            }
            field = value

            viewItemList[value].view.apply {
                setBackgroundResource(labsBackgroundSelected)
                setTextColor(ContextCompat.getColor(context, textColorSelect))
            }
            onItem?.onItemClicked(viewItemList[value].data)
            invalidate()
        }

    var multiSelect = false
    /**
     * Multi-select toggle: setting an index removes it from multiSelection if it is present and
     * appends it otherwise, restyling that label either way. onItem is not called in this mode.
     */
    var multiClicked = 0
        set(value) {
            field = value
            if (multiSelection.contains(value)) {
                viewItemList[multiClicked].view.apply {
                    setBackgroundResource(labsBackgroundNormal)
                    setTextColor(ContextCompat.getColor(context, textColorDefault))
                }
                val updateList = ArrayList<Int>()
                for (item in multiSelection) {
                    if (item == value) continue
                    updateList.add(item)
                }
                multiSelection.clear()
                multiSelection.addAll(updateList)
            } else {
                viewItemList[multiClicked].view.apply {
                    setBackgroundResource(labsBackgroundSelected)
                    setTextColor(ContextCompat.getColor(context, textColorSelect))
                }
                multiSelection.add(multiClicked);
            }
            invalidate()
        }

    fun cleanSelect() {
        for (item in multiSelection) {
            viewItemList[item].view.apply {
                setBackgroundResource(labsBackgroundNormal)
                setTextColor(ContextCompat.getColor(context, textColorDefault))
            }
        }
        multiSelection.clear()
    }

    /**
     * Payloads come back in the order their labels were toggled on, since multiSelection keeps
     * insertion order.
     */
    fun getAllSelected(): ArrayList<Any> {
        val list = ArrayList<Any>()
        for (item in multiSelection) {
            list.add(viewItemList[item].data)
        }
        return list
    }

    /**
     * Matches on the displayed text, and if several selected labels match, the last one wins.
     * performClick goes through the click listener, so in multi-select mode it toggles that label
     * off via multiClicked.
     */
    fun removeSelectByName(name: String) {
        var index = -1
        for (item in multiSelection) {
            if (viewItemList[item].view.text.toString() == name)
                index = item
        }
        if (index != -1) {
            viewItemList[index].view.performClick()
        }
    }

    val multiSelection: ArrayList<Int>
    inner class ViewItem(
        val data: Any,
        val view: TextView,
        var l: Int,
        var t: Int,
        var r: Int,
        var b: Int
    )

    // Java-style accessor for callers that use it
    @JvmName("setOnItemOf")
    fun setOnItem(value: OnItemClick?) { onItem = value }
    var onItem: OnItemClick? = null

    interface OnItemClick {
        fun onItemClicked(data: Any)
    }

    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.LabsView).apply {
            labsBackgroundNormal =
                getResourceId(R.styleable.LabsView_labDefaultBackground, R.color.white)
            labsBackgroundSelected =
                getResourceId(R.styleable.LabsView_labSelectBackground, R.color.design_default_color_error)
            // Text colors are stored as resource ids, not color values; ContextCompat.getColor
            // resolves them each time a label is restyled.
            textColorDefault = getResourceId(R.styleable.LabsView_labsDefaultColor, R.color.black)
            textColorSelect = getResourceId(R.styleable.LabsView_labsSelectColor, R.color.white)
            // getDimension returns the fallback when the attribute is absent, so the 18f
            // initializer never survives construction.
            spacing = getDimension(
                R.styleable.LabsView_labsSpacing,
                ViewTool.dip2px(context, 4f).toFloat()
            )
            recycle()
        }
        multiSelection = ArrayList()
    }

    var lines = 0
    val viewItemList = ArrayList<ViewItem>()
    /**
     * Replaces all entries. Selection indices from earlier data are not cleared here.
     */
    // Property form of setValue for callers that assign it
    var value: List<LabItem> = arrayListOf()
        @JvmName("assignValue") set(datas) {
            field = datas
            setValue(datas)
        }

    fun setValue(datas: List<LabItem>) {
        lines = 0
        this.removeAllViews()
        viewItemList.clear()
        for (labItem in datas) {
            val view = TextView(context)
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            view.setBackgroundResource(labsBackgroundNormal)
            view.setTextColor(ContextCompat.getColor(view.context, textColorDefault))
            view.setPadding(
                ViewTool.dip2px(view.context, 8f),
                ViewTool.dip2px(view.context, 4f),
                ViewTool.dip2px(view.context, 8f),
                ViewTool.dip2px(view.context, 4f)
            )
            view.maxLines = 1
            view.ellipsize = TextUtils.TruncateAt.END
            view.text = labItem.lab
            viewItemList.add(ViewItem(labItem.data, view, 0, 0, 0, 0))
            view.setOnClickListener {
                if (!multiSelect) {
                    // LabItem is a data class, so indexOf compares by equals, and equal items all
                    // resolve to the first one's index.
                    selected = datas.indexOf(labItem)
                } else {
                    multiClicked = datas.indexOf(labItem)
                }
            }
            addView(view)
        }
    }

    /**
     * Applies the bounds stored by onMeasure, which relies on viewItemList[i] corresponding to
     * child i.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (view in viewItemList) {
            view.view.layout(view.l, view.t, view.r, view.b)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measuredWidthSpec = MeasureSpec.getSize(widthMeasureSpec)
        var width = 0
        var height = 0
        lines = 0
        for (i in 0 until childCount) {
            val itemView: View = getChildAt(i)
            measureChild(itemView, widthMeasureSpec, heightMeasureSpec)
            val itemWidth = itemView.measuredWidth
            val itemHeight = itemView.measuredHeight
            if (width + itemWidth > measuredWidthSpec) {
                // does not fit in the current row: start a new line
                lines++
                viewItemList[i].apply {
                    l = 0 + spacing.toInt()
                    // A label wider than the row is cut off so that it ends 2*spacing before the
                    // right edge.
                    r = (l + itemWidth).coerceAtMost(measuredWidthSpec - spacing.toInt()*2)
                    // The row top is the line number times spacing plus this label's own height.
                    t = (lines) * (spacing.toInt() + itemHeight)
                    b = t + itemHeight
                    width = r
                    height = b
                }
            } else {
                viewItemList[i].apply {
                    l = width + spacing.toInt()
                    r = l + itemWidth
                    t = (lines) * (spacing.toInt() + itemHeight)
                    b = t + itemHeight
                    width = r
                    height = b
                }
            }
        }
        // Height is the bottom of the last label placed; width always takes the full spec size.
        setMeasuredDimension(measuredWidthSpec, height)
    }
}
