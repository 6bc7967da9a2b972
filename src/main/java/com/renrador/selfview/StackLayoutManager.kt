/*
 * Lays RecyclerView items out in one horizontal row and scrolls them endlessly. The first layout
 * places items left to right until the width is filled. While scrolling, views that leave the
 * screen are recycled and the next item is added on the entering side, wrapping from the last
 * position to 0 and back. Every scroll distance is consumed in full, so the row has no end stop.
 * Once isFirst is false, later layout passes are ignored, so data changes do not rebuild the row.
 */
package com.renrador.selfview

import android.graphics.PointF
import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class StackLayoutManager:
    RecyclerView.LayoutManager(), RecyclerView.SmoothScroller.ScrollVectorProvider
{

    /*只在第一次布局时摆放子View*/
    var isFirst = true
    var duration = 0.2f

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    // Gives only a horizontal direction: -1 when the target comes before the first attached child,
    // +1 otherwise. LinearSmoothScroller uses it to move toward a target that is not yet laid out.
    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        if (childCount == 0) {
            return null
        }
        val firstChildPos = getPosition(getChildAt(0)!!)
        val direction = if (targetPosition < firstChildPos) -1 else 1
        return PointF(direction.toFloat(), 0F)
    }


    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (!isFirst) {
            return
        }
        // Existing children go to scrap before fresh views are placed.
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0) {
            return
        }
        var currentWidth = 0
        // Each item is measured and placed at the right edge of the one before, top-aligned at 0.
        // The loop stops after the first item that crosses the right edge, so one partly hidden
        // item is included.
        for (index in 0 until itemCount) {
            val view = recycler.getViewForPosition(index)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val viewWidth = getDecoratedMeasuredWidth(view)
            val viewHeight = getDecoratedMeasuredHeight(view)
            val currentHeight = 0
            layoutDecorated(view, currentWidth, currentHeight, currentWidth + viewWidth, 0 + viewHeight)
            currentWidth += viewWidth
            if (currentWidth > width) {
                break
            }
        }
        // Reached only with at least one item; an empty adapter leaves isFirst true, so the next
        // layout tries again.
        isFirst = false
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {

        val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                val d1 = displayMetrics.widthPixels
                // d2 is the RecyclerView width times the screen width in pixels, divided by xdpi.
                // The result, duration times 1000 over d2, is milliseconds per pixel. Example:
                // duration 0.2, width 1080, screen 1080 px, xdpi 480 gives d2 2430 and about 0.082
                // ms per pixel.
                val d2 = (recyclerView.width * d1 / displayMetrics.xdpi)
                return duration * 1000 / d2
            }
        }
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    override fun canScrollHorizontally(): Boolean {
        return true
    }

    override fun scrollHorizontallyBy(
        dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Recycle, then fill, then shift. Fill tests each edge minus dx, which is where that edge
        // lands after offsetChildrenHorizontal moves every child by -dx.
        recycleViews(dx, recycler)
        fill(dx, recycler)

        offsetChildrenHorizontal(dx * -1)
        // Returning the full dx reports all of it as consumed, so scrolling never stops at an end.
        return dx
    }

    private fun recycleViews(dx: Int, recycler: RecyclerView.Recycler) {
        val childCount = itemCount
        for (index in 0 until childCount) {
            val child = getChildAt(index) ?: break
            // When dx > 0 the content moves left, so a child whose right edge would drop below 0
            // is off-screen. Otherwise a child whose left edge would pass the width is off-screen.
            if (dx > 0) {
                if (child.right - dx < 0) {
                    removeAndRecycleViewAt(index, recycler)
                }
            } else {
                if (child.left - dx > width) {
                    removeAndRecycleViewAt(index, recycler)
                }
            }
        }
    }

    private fun fill(dx: Int, recycler: RecyclerView.Recycler) {
        if (dx > 0) {
            //从最后一个子View开始检查
            while (true) {
                // The last attached child is the rightmost one.
                val child = getChildAt(childCount - 1) ?: break

                //如果最后一个子View都没填充屏幕呢，那么就得继续填充子View
                if (child.right - dx > width) break
                val pos = getPosition(child)
                /* 这里要注意：当View在重新复用的时候其大小是复用的是原来的大小，所以可能大小不符合我们的期望，这里就需要重新测量*/
                val view = if (pos == itemCount - 1) {
                    // After the last position the row wraps to position 0.
                    recycler.getViewForPosition(0)
                } else {
                    recycler.getViewForPosition(pos + 1)
                }
                addView(view)
                measureChildWithMargins(view, 0, 0)
                val viewWidth = getDecoratedMeasuredWidth(view)
                val viewHeight = getDecoratedMeasuredHeight(view)
                // The new view sits against the old rightmost view's right edge and becomes the
                // last child, so the loop re-tests with it.
                layoutDecorated(view, child.right, 0, child.right + viewWidth, 0 + viewHeight)
            }
        }
        if (dx < 0) {
            //对于从最左侧的view向左滑动，第一个view的left肯定是不小于0的，第一个view的left不是负值说明左侧露出空白了
            while (true) {
                // The first attached child is the leftmost one.
                val child = getChildAt(0) ?: break
                // Stops once the leftmost edge after the shift would be below 0, meaning no gap
                // shows on the left.
                if (child.left - dx < 0) break
                val pos = getPosition(child)
                val view = if (pos == 0) {
                    // Before position 0 the row wraps to the last item.
                    recycler.getViewForPosition(itemCount - 1)
                } else {
                    recycler.getViewForPosition(pos - 1)
                }
                // Adding at index 0 keeps the children ordered left to right, so getChildAt(0)
                // stays the leftmost.
                addView(view, 0)
                measureChildWithMargins(view, 0, 0)
                val viewWidth = getDecoratedMeasuredWidth(view)
                val viewHeight = getDecoratedMeasuredHeight(view)
                layoutDecorated(view, child.left - viewWidth, 0, child.left, 0 + viewHeight)
            }
        }
    }
}
