/*
 * Shows a list of NineGridData as a grid of image cells whose shape depends on how many items
 * there are. setItemAll replaces the shared items list and rebuilds the children. onMeasure
 * derives the cell size and the overall size from the item count and screen size, then rebuilds
 * the children again. Children built before the first measure get the old itemWidth/itemHeight,
 * initially 0, so the rebuild in onMeasure is what gives them their real size. Each child is
 * positioned by calling layout() directly, which is why onLayout is empty, and cell taps go to
 * itemClicked.
 */
package com.renrador.selfview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import java.util.Locale
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 九宫格布局
 * 根据图片数量自动适应布局
 */
class NineGridLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?=null, def:Int = 0) : ViewGroup(context, attributeSet,def) {

  /**
   * Only Video changes rendering, by adding a play overlay over the cell.
   */
  enum class Type{
    Image,Video,Other
  }

  /**
   * imgWidth/imgHeight are read only when there is a single item, to keep its aspect ratio; a
   * non-empty score adds a corner badge.
   */
  data class NineGridData(
      val url:String,
      var imgWidth: Int,var imgHeight:Int,
      val type: Type, val score:String?, val data:Any)
  // Java-style accessor for callers that use it
  @JvmName("getItemsOf")
  fun getItems(): ArrayList<NineGridData> = items
  /**
   * getItems returns this same mutable instance, not a copy.
   */
  var items = arrayListOf<NineGridData>()

  /** 格子间距 */
  var spacing = 0f

  var dpi = 0f
  var mSize = 0f

  /**
   * Works out the screen diagonal in inches: for 1080x2340 px at xdpi 400, sqrt(1166400+5475600) ≈
   * 2577 / 400 ≈ 6.44.
   */
  init {
    val array = context.obtainStyledAttributes(attributeSet, R.styleable.NineGridLayout)
    spacing = array.getDimension(R.styleable.NineGridLayout_spacing, 0f)
    array.recycle()
    val displayMetrics = resources.displayMetrics
    val dw = displayMetrics.widthPixels
    val dh = displayMetrics.heightPixels
    dpi = displayMetrics.xdpi
    // 屏幕对角线尺寸(英寸)
    mSize = sqrt((dw.toDouble().pow(2) + dh.toDouble().pow(2))).toFloat() /dpi
    // Above 10 inches, dpi is rescaled so the diagonal reads as 10.1: a 12-inch screen at dpi 160
    // becomes dpi ≈ 190.1.
    if (mSize> 10){
      // 超过10英寸时按10.1英寸折算dpi
      dpi = mSize * dpi / 10.1F
      mSize = 10.1F
    }

  }

  /** 设置九宫格数据*/
  fun setItemAll(data : List<NineGridData>){
    // The list is cleared before copying, so the grid shows exactly the new data.
    items.clear()
    items.addAll(data)
    refreshItem()
  }

  //单独某格图片尺寸
  var itemWidth = 0
  var itemHeight =0

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    var maxSize = MeasureSpec.getSize(widthMeasureSpec)
    // At 7.6 inches or more, the width from the measure spec is ignored and the width is derived
    // from dpi alone.
    if (!(mSize <7.6)){
      // 大屏时按固定的物理宽度计算
      maxSize = (dpi * 1080F / 409.432F).toInt()
    }
    //只有一个时占三分之二宽度
    itemWidth = if (items.size==1) maxSize * 2 /3 else
      maxSize /3  -spacing.toInt()
    itemHeight = itemWidth
    // Fits a single image inside the square with its aspect ratio kept: 720x720 and an image of
    // 1000x500 give ratio min(0.72, 1.44) = 0.72, so the cell is 720x360.
    if (items.size == 1 && items.firstOrNull()?.imgHeight != 0 && items.firstOrNull()?.imgWidth != 0){
      val ratio = (itemWidth.toFloat() / items[0].imgWidth).coerceAtMost(
          itemHeight.toFloat() / items[0].imgHeight)
      itemHeight = (items[0].imgHeight * ratio).toInt()
      itemWidth  = (items[0].imgWidth  * ratio).toInt()
    }
    // Four items use 2 columns, 2 items use 2, and 3 or more use 3. With 0 items the column count
    // is 0, which gives a negative width that the empty check below resets.
    var w = when {
      items.size == 1 -> {itemWidth}
      items.size == 4 -> {(itemWidth * 2 + spacing).toInt()}
      else -> {
        val row = if(items.size >=3) 3 else items.size % 3
        (itemWidth * row + spacing * (row - 1)).toInt()
      }
    }
    var h = if (items.size == 1) {itemHeight }else {
      // The row count is ceil(n/3): 4 items give 2 rows and 7 give 3.
      val rows = (items.size - 1) / 3 + 1
      (itemHeight * rows + spacing * (rows - 1)).toInt()
    }
    if (items.isEmpty()) { w = 0; h = 0 }
    setMeasuredDimension(w ,h)
    // All children are rebuilt on every measure pass.
    refreshItem()
  }

  /** 根据items重新添加子View */
  private fun refreshItem(){
    // Any exception is swallowed, so the grid may be left partly built.
    try{
      removeAllViews()
      items.indices.forEach { i ->
        AppCompatImageView(context).apply {
          layoutParams = LayoutParams(itemWidth,itemHeight);scaleType = ImageView.ScaleType.CENTER_CROP
          if (!TextUtils.isEmpty(items[i].url)){Glide.with(context).load(items[i].url).into(this)}
          else setBackgroundColor(0xFFF2F2F2.toInt())
          // Four items form a 2x2 grid; otherwise there are 3 per row. For example, item 4 of 9
          // goes to column 1, row 1.
          val tc = if (items.size == 4) i % 2 else i%3
          // Spacing is truncated together with the cell size here, so fractional spacing shifts
          // offsets slightly.
          val tx1 = tc * (itemWidth + spacing).toInt()
          val tx2 = tx1 + itemWidth
          val ty = if (items.size == 4) i / 2 else i / 3
          val ty1 = ty * (itemHeight+ spacing).toInt()
          val ty2 = ty1 + itemHeight
          layout(tx1, ty1, tx2, ty2)
          addView(this)
          setOnClickListener {
            // Passes the item at this index in items at tap time, along with the tapped view.
            itemClicked?.onItemClicked(items[i],it)
          }
          items[i].let {
            if (it.type == Type.Video){
              addView(ImageWithPlay(context).apply {
                layoutParams = LayoutParams(itemWidth,itemHeight)
                layout(tx1, ty1, tx2, ty2)
              })
            }
            // A numeric score is looked up in scoreMap. A numeric score missing from scoreMap
            // falls back to charMap with the string as given. A non-numeric score throws on toInt
            // and is looked up lowercased in charMap.
            if (it.score != null && !it.score.isNullOrEmpty()){
              addView(AppCompatImageView(context).apply {
                layoutParams = LayoutParams(100, 100)
                try {
                  val which = ScoreMap.scoreMap[it.score.toInt()]
                  if (which != null) {
                    setImageResource(which)
                  } else {
                    ScoreMap.charMap[it.score]?.let { charRes ->
                      setImageResource(charRes)
                    }
                  }
                }catch (e:Exception){
                  ScoreMap.charMap[it.score.toLowerCase(Locale.getDefault())]?.let { charRes ->
                    setImageResource(charRes)
                  }
                }
                val dw = 4
                // Puts the badge in the cell's top-right corner, 40dp square, inset 4px from the
                // top and right edges.
                layout(tx2-ViewTool.dip2px(context,40F) - dw, ty1 + dw, tx2- dw, ty1 + ViewTool.dip2px(context,40F) + dw)
              })
            }
          }

        }
      }
    }catch (e:Exception){
    }
  }
  fun interface OnItemClicked{
    fun onItemClicked(which : NineGridData ,view : View)
  }
  // Java-style accessor for callers that use it
  @JvmName("setItemClickedOf")
  fun setItemClicked(value: OnItemClicked?) { itemClicked = value }
  /**
   * When this is null, taps do nothing.
   */
  var itemClicked : OnItemClicked? = null

  /**
   * Children are already positioned when refreshItem calls layout() on them.
   */
  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

}
