/*
 * Shows a tappable grid of score images, seven per row: either numeric scores counting down from
 * 100 in pages of 21, or five letter images. onMeasure splits the given space into seven columns
 * and three rows, and onLayout then rebuilds every child through refreshLayout using those cell
 * sizes. One shared highlight image is moved to surround whichever item is tapped. The listener
 * receives the chosen value, and removeSelsect hides the highlight and tells the listener the
 * choice was removed.
 */
package com.renrador.selfview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class ScoreImageView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : ViewGroup(context, attributeSet, defStyleAttr) {
    // Java-style accessor for callers that use it
    @JvmName("setMOnScoreClickedOf")
    fun setMOnScoreClicked(value: OnScoreClicked?) { mOnScoreClicked = value }
    /**
     * Receives onScoreClicked on each tap and onScoreRemoved from removeSelsect; a null listener
     * simply gets no callbacks.
     */
    var mOnScoreClicked: OnScoreClicked? = null
    /**
     * Created anew on each refreshLayout, so any highlight shown before a relayout starts out
     * hidden again.
     */
    var selectedImageView: AppCompatImageView? = null
    /**
     * Side length in pixels (32dp) of each grid icon, used for every icon's bounds and for
     * centring it in its cell.
     */
    var requiredWidth: Int = 0

    var itemHeight: Int = 0
    var itemWidth: Int = 0
    /**
     * Smaller of the cell width and height, used as the side of the square highlight.
     */
    var itemSize = 0

    // Java-style accessor for callers that use it
    @JvmName("setTypeOf")
    fun setType(value: ScoreLayoutType) { type = value }
    var type = ScoreLayoutType.NUMBER

    // Java-style accessor for callers that use it
    @JvmName("setPageOf")
    fun setPage(value: Int) { page = value }
    /**
     * Page 0 shows 100 down to 80, page 1 shows 79 down to 59, and page 4 shows 16 down to 0.
     */
    var page: Int = 0 // 用于选择第几页

    init {
        requiredWidth = ViewTool.dip2px(context, 32f)
    }


    interface OnScoreClicked {
        fun onScoreClicked(score: Int)
        fun onScoreRemoved()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Rebuilds all children on each layout pass, so cell sizes from onMeasure must already be
        // set.
        refreshLayout()
    }

    fun removeSelsect() {
        selectedImageView?.visibility = View.INVISIBLE
        mOnScoreClicked?.onScoreRemoved()
    }

    fun refreshLayout() {

        // 先删除之前的View
        removeAllViews()


        selectedImageView = AppCompatImageView(context)

        selectedImageView?.layoutParams = ViewGroup.LayoutParams(itemSize, itemSize)

        selectedImageView?.setImageResource(R.drawable.outer_liner)
        selectedImageView?.visibility = View.INVISIBLE
        // Added before the icons, so it draws beneath them.
        addView(selectedImageView)

        when (type) {
            ScoreLayoutType.NUMBER -> {
                for (i in 0 until 21) {
                    // Stops once the score would drop below 0; for example, on page 4 the loop
                    // ends at i = 17.
                    if (100 - page * 21 - i < 0) {
                        break
                    }
                    val appCompatImageView = AppCompatImageView(context)

                    appCompatImageView.layoutParams = ViewGroup.LayoutParams(requiredWidth, requiredWidth)
                    appCompatImageView.scaleType = ImageView.ScaleType.CENTER_CROP


                    // scoreMap needs an entry for each shown score, or the !! throws.
                    val resId: Int = ScoreMap.scoreMap[100 - page * 21 - i]!!
                    appCompatImageView.setImageResource(resId)

                    // Column i % 7 and row i / 7, with the icon centred in its cell; with
                    // itemWidth 100 and requiredWidth 64, i = 8 gives l = 100 + 18 = 118.
                    val l = i % 7 * itemWidth + (itemWidth - requiredWidth) / 2
                    val t = i / 7 * itemHeight + (itemHeight - requiredWidth) / 2
                    val r = l + requiredWidth
                    val b = t + requiredWidth

                    appCompatImageView.layout(l, t, r, b)


                    val pos = i // 点击回调返回的值

                    appCompatImageView.setOnClickListener(
                            object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    selectedImageView?.visibility = View.VISIBLE
                                    // Expands the tapped icon's bounds by half of (itemSize −
                                    // requiredWidth) on each side, so the itemSize square is
                                    // centred on it.
                                    selectedImageView?.layout(v!!.left - (itemSize - requiredWidth) / 2, v.top - (itemSize - requiredWidth) / 2,
                                            v.right + (itemSize - requiredWidth) / 2, v.bottom + (itemSize - requiredWidth) / 2)

                                    // Uses the same formula as the image lookup, so the reported
                                    // value matches the picture shown.
                                    mOnScoreClicked?.onScoreClicked(100 - page * 21 - pos)

                                }
                            }
                    )

                    addView(appCompatImageView)


                }

            }
            ScoreLayoutType.CHAR -> {
                for (i in 0 until 5) {
                    // The loop stops at 4, so the last branch is never reached and all five
                    // letters fit in one row.
                    val char = if (i == 0) "a" else if (i == 1) "b" else if (i == 2) "c" else if (i == 3) "d" else if (i == 4) "e" else ""
                    val appCompatImageView = AppCompatImageView(context)

                    appCompatImageView.layoutParams = ViewGroup.LayoutParams(itemWidth, itemHeight)
                    appCompatImageView.scaleType = ImageView.ScaleType.CENTER_CROP


                    // charMap needs keys "a" through "e", or the !! throws.
                    val resId: Int = ScoreMap.charMap[char]!!
                    appCompatImageView.setImageResource(resId)

                    val l = i % 7 * itemWidth + (itemWidth - requiredWidth) / 2
                    val t = i / 7 * itemHeight + (itemHeight - requiredWidth) / 2
                    val r = l + requiredWidth
                    val b = t + requiredWidth

                    appCompatImageView.layout(l, t, r, b)


                    val pos = i // 点击回调返回的值

                    appCompatImageView.setOnClickListener(
                            object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    selectedImageView?.visibility = View.VISIBLE
                                    selectedImageView?.layout(v!!.left - (itemSize - requiredWidth) / 2, v.top - (itemSize - requiredWidth) / 2,
                                            v.right + (itemSize - requiredWidth) / 2, v.bottom + (itemSize - requiredWidth) / 2)

                                    // Reports 100 plus the letter's char code, e.g. 197 for "a"
                                    // and 201 for "e", which stays above the numeric range of 0 to
                                    // 100.
                                    mOnScoreClicked?.onScoreClicked(100 + pos + "a".toCharArray()[0].toInt()) // 小写字母ASCLL从97开始

                                }
                            }
                    )

                    addView(appCompatImageView)


                }
            }
        }


    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)


        // Seven columns by three rows gives 21 cells, matching the page size used in NUMBER mode.
        itemWidth = widthSize / 7
        itemHeight = heightSize / 3
        itemSize = Math.min(itemWidth, itemHeight)
        // Takes the spec sizes whatever the measure mode, so the view fills the space it is
        // offered.
        setMeasuredDimension(widthSize, heightSize)


    }
}
