/*
 * Shows a courseware as a swipeable pager of page fragments with a horizontal thumbnail catalog,
 * and lays audio and video marks and an optional grid over the page image currently on screen.
 * setDataBinding must run before initViewModel, which fills the lateinit binding fields and wires
 * LiveData observers; initViewModel in turn must run before initView, which reads the lateinit
 * viewModel. After that the view model drives mark visibility, grid redraws and toasts. Overlays
 * follow the current page image's on-screen RectF: marks are placed by scaling their fractional
 * x/y into it, and the grid is sized to it. Grid counts per page live in viewModel.gridMaps and
 * are edited through one reused dialog.
 */
package com.renrador.luoyiwangluo.activities.courseReader

import android.content.Context
import android.content.DialogInterface
import android.graphics.RectF
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.gson.GsonBuilder
import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.courseReader.fragment.CourseReaderFragment
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1916
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheCourseWare
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheCourseWare_
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheImage
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheImage_
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource
import com.renrador.luoyiwangluo.databinding.ActivityCourseReaderBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.CatalogAdapter
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.luoyiwangluo.tools.adapter.SimpleAddToAdapter
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.selfview.SetGridView
import com.renrador.selfview.ViewTool
import com.renrador.selfview.fixedPager.FixedPager
import com.rengwuxian.materialedittext.MaterialEditText
import com.rengwuxian.materialedittext.validation.RegexpValidator
import com.xujiaji.happybubble.BubbleDialog

import kotlinx.android.synthetic.main.activity_course_reader.*

class CourseReaderActivity : BaseActivity() {


    // Assigned only in initViewModel; any earlier access throws
    // UninitializedPropertyAccessException.
    private lateinit var viewModel: CourseReaderViewModel
    // Assigned in setDataBinding; initViewModel writes viewModel and event into it, so the binding
    // must exist first.
    private lateinit var dataBinding: ActivityCourseReaderBinding

    // Audio items of the current page whose mark views are in the overlay right now;
    // checkAndShowMarks rebuilds it and showMarks reads it to move each mark when the image moves.
    private val showAudio = ArrayList<Entity1916.CoursewareItem.AudioItem>()
    // Video counterpart of showAudio, kept in step with it by the same two methods.
    private val showVideo = ArrayList<Entity1916.CoursewareItem.VideoItem>()

    //网格当前选择
    private var selection = -1

    // Inflated once in createGridDialog and reused on every showing; showSetGridDialog
    // dereferences it with !!, so createGridDialog must run first.
    var dialogView: View? = null
    // Built once together with dialogView; getButton on it only returns buttons after the first
    // show().
    var dialog: AlertDialog? = null

    // Releases the view model's player, ignoring any exception from release, then nulls the field
    // so nothing reuses a released player.
    override fun onDestroy() {
        viewModel.mediaPlayer?.let {
            try {
                it.release()
            } catch (e: Exception) {
            }
        }
        viewModel.mediaPlayer = null
        super.onDestroy()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_course_reader)

    }

    // Runs against an initialized viewModel, so initViewModel must already have run.
    override fun initView() {


        //init网格
        viewModel.gridView = SetGridView(context)
        // The dialog's click and dismiss handlers read viewModel and pager only when they fire, so
        // building it this early is fine.
        createGridDialog()

        // The adapter is kept on the view model because the observers, the mark code and the
        // bubble all reach the current fragment through it.
        viewModel.pagerAdapter = PagerAdapter(supportFragmentManager)
        pager.adapter = viewModel.pagerAdapter

        // Each page change tells the view model about the new page, then scrolls the catalog only
        // when the matching thumbnail is not fully visible. Example: fully visible thumbnails
        // 3..6; selecting 8 scrolls to 8, selecting 5 does nothing.
        findViewById<FixedPager>(R.id.pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                viewModel.checkView(position)
                //recycler View
                val layoutManager = findViewById<RecyclerView>(R.id.rc_catalog).layoutManager as LinearLayoutManager
                // RecyclerView returns NO_POSITION (-1) here and for last when no item is fully
                // visible; then any position ≥ 0 is above last and the catalog scrolls.
                val first = layoutManager.findFirstCompletelyVisibleItemPosition()
                val last = (findViewById<RecyclerView>(R.id.rc_catalog).layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                if (position < first) {
                    findViewById<RecyclerView>(R.id.rc_catalog).smoothScrollToPosition(position)

                } else if (position > last) {
                    findViewById<RecyclerView>(R.id.rc_catalog).let {
                        it.smoothScrollToPosition(position)
                    }
                }

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
        })

        // onPageSelected casts this manager to LinearLayoutManager, so swapping it for another
        // type would throw there.
        findViewById<RecyclerView>(R.id.rc_catalog).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // A catalog tap only moves the pager; the page listener then syncs the view model and the
        // catalog scroll.
        viewModel.imageAdapter = CatalogAdapter(context, object : CatalogAdapter.OnClick {
            override fun onClick(position: Int) {
                pager.currentItem = position
            }
        })
        findViewById<RecyclerView>(R.id.rc_catalog).adapter = viewModel.imageAdapter
        //intent
        intent?.extras?.let {
            // An id of 0 (or no id extra) means the course arrives as JSON under "item"; any other
            // id loads a local record through the view model.
            val id = it.getLong("id", 0)
            if (id == 0L) {
                //线上数据
                val json = it.getString("item", "{}")
                // With no "item" extra the default "{}" makes Gson return an Entity1916 with only
                // default field values, never null.
                viewModel.courseItem = GsonBuilder().create().fromJson(json, Entity1916::class.java)
                viewModel.initView(false)
            } else {
                //本地数据
                LogerUtils.e("应该是这里吧！！！！！！！")
                viewModel.initLocal(id)
            }

        }
        // Setting the pager to the page it already shows does not fire onPageSelected, so
        // checkView(0) is called by hand for the first page.
        pager.currentItem = 0
        viewModel.checkView(0)

    }

    override fun initViewModel() {
        viewModel = getViewModel(CourseReaderViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = ReaderEvent()

        // true rebuilds the marks for the current page; false only empties the overlay, while the
        // cached views stay in viewModel.marksView for reuse.
        viewModel.showMarks.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                if (t) {
                    //显示批注
                    checkAndShowMarks()
                } else {
                    findViewById<FrameLayout>(R.id.container_overly).removeAllViews()
                }
            }
        })

        // Every page fragment can report image moves; only the one for the visible page
        // repositions marks and grid, so off-screen pages cannot misplace them.
        viewModel.imgMatrixChange.observe(this, object : Observer<CourseReaderViewModel.ImageChange> {
            override fun onChanged(t: CourseReaderViewModel.ImageChange) {
                if (t.position == pager.currentItem) {
                    showMarks(t.rectF)
                    showGrid(t.rectF)

                }
            }
        })

        // The emitted value is ignored; the grid is redrawn from the current fragment's rect. If
        // the adapter or its data is null, or the entry is not a CourseReaderFragment, the cast
        // throws and the catch leaves the grid as it was.
        viewModel.needShowGrid.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                try {

                    val currentRectF = (viewModel.pagerAdapter?.let { it.data?.let { it[pager.currentItem] } } as CourseReaderFragment).getCurrentRectF()
                    showGrid(currentRectF)
                } catch (e: Exception) {

                }
            }
        })
        // Only a true value raises the success toast; false is silent.
        viewModel.addToCourse.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                if (t) {
                    viewModel.showToast("课件加入课程成功")
                }
            }
        })
        viewModel.addToCourseAlbum.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                if (t) {
                    viewModel.showToast("图片加入课程成功")
                }
            }
        })
    }




    // Stores the pending count only; the view overload below changes how the preset buttons look.
    internal fun setSelection(value: Int) {
        selection = value
    }

    // Preloads the current page's count, with a missing entry read as 0 (no grid). 0, 4, 8, 16 and
    // 32 highlight a preset; any other value clears the highlight and goes into the custom field,
    // e.g. 12 shows "12" with no preset lit.
    private fun showSetGridDialog() {
        setSelection(viewModel.gridMaps[pager.currentItem] ?: 0)

        dialogView?.findViewById<MaterialEditText>(R.id.self_define)?.setText("")
        when (selection) {
            0 -> setSelection(dialogView!!, dialogView?.findViewById<AppCompatTextView>(R.id.none))
            4 -> setSelection(dialogView!!, dialogView?.findViewById<AppCompatTextView>(R.id.four))
            8 -> setSelection(dialogView!!, dialogView?.findViewById<AppCompatTextView>(R.id.eight))
            16 -> setSelection(dialogView!!, dialogView?.findViewById<AppCompatTextView>(R.id.sixteen))
            32 -> setSelection(dialogView!!, dialogView?.findViewById<AppCompatTextView>(R.id.thrity_two))
            else -> {
                setSelection(dialogView!!, null)
                dialogView?.findViewById<MaterialEditText>(R.id.self_define)?.setText(selection.toString())
            }
        }

        // Buttons exist only after show(), so the positive-button reset below must follow it.
        dialog?.show()

        dialogView?.findViewById<MaterialEditText>(R.id.self_define)?.clearFocus()
        // At most two characters can be typed, so the largest possible input is 99; the validator
        // and the clamp in the positive handler narrow that further.
        dialogView?.findViewById<MaterialEditText>(R.id.self_define)?.filters = arrayOf(InputFilter.LengthFilter(2))
        // The button state is reset every time the dialog is shown. It becomes active again when
        // a preset is picked or the watcher sees valid custom input.
        dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.isClickable = false
        dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(context, R.color.colorDivider))
        // The pattern accepts 2–9, 10–49 and 50 only; "1", "0" or "51" fail and show the error
        // text.
        dialogView?.findViewById<MaterialEditText>(R.id.self_define)?.addValidator(RegexpValidator("网格数请选择2到50之间的数值", "^[2-9]$|^[1-4]\\d{1}$|^50$"))
        // While the field has focus, the watcher and auto-validation are attached and the preset
        // highlight is cleared; passing null leaves the positive button as the watcher sets it. On
        // focus loss both are detached, the error is cleared and the keyboard is hidden.
        dialogView?.findViewById<MaterialEditText>(R.id.self_define)?.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {

                    // The watcher is attached only on focus, so text set from code while the field
                    // is unfocused never toggles the button.
                    dialogView?.findViewById<MaterialEditText>(R.id.self_define)?.addTextChangedListener(watcher)
                    dialogView?.findViewById<MaterialEditText>(R.id.self_define)?.setAutoValidate(true)
                    dialogView?.let { setSelection(it, null) }
                } else {
                    dialogView?.findViewById<MaterialEditText>(R.id.self_define)?.removeTextChangedListener(watcher)
                    dialogView?.findViewById<MaterialEditText>(R.id.self_define)?.setAutoValidate(false)
                    dialogView?.findViewById<MaterialEditText>(R.id.self_define)?.setError(null)
                    dialogView?.let {
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(it.windowToken, 0)
                    }
                }
            }
        })


    }

    // Enables the positive button while the custom text validates and disables it otherwise,
    // checked on every edit.
    val watcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (dialogView?.findViewById<MaterialEditText>(R.id.self_define)?.validate() == true) {
                dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.isClickable = true
                dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            } else {
                dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.isClickable = false
                dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(context, R.color.colorDivider))
            }


        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    // Each preset stores its count and highlights itself; inside apply, this is the inflated
    // dialog view passed to the highlighter. "none" stores 0, which showGrid treats as no grid.
    private fun createGridDialog() {
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_set_grid, null, false).apply {
            findViewById<AppCompatTextView>(R.id.four).setOnClickListener {
                setSelection(4)
                setSelection(this, it)
            }
            findViewById<AppCompatTextView>(R.id.eight).setOnClickListener {
                setSelection(8)
                setSelection(this, it)
            }
            findViewById<AppCompatTextView>(R.id.sixteen).setOnClickListener {
                setSelection(16)
                setSelection(this, it)
            }
            findViewById<AppCompatTextView>(R.id.thrity_two).setOnClickListener {
                setSelection(32)
                setSelection(this, it)
            }
            findViewById<AppCompatTextView>(R.id.none).setOnClickListener {
                setSelection(0)
                setSelection(this, it)
            }
        }
        // Fires after OK, Cancel or any other dismissal, so the grid state is re-checked for the
        // current page in every case.
        dialog = AlertDialog.Builder(context)
            .setTitle("选择横向网格数量")
            .setView(dialogView)
            .setOnDismissListener(object : DialogInterface.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface?) {
                    viewModel.checkShowGrid(pager.currentItem)
                }

            })
            .setPositiveButton(R.string.ensure, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {

                    // Non-empty custom text overrides any preset and is clamped into 2..50 with a
                    // toast. Example: "99" becomes 50, "1" becomes 2, "12" stays 12.
                    if (!TextUtils.isEmpty(dialogView?.findViewById<MaterialEditText>(R.id.self_define)?.text.toString())) {

                        val count = Integer.parseInt(dialogView?.findViewById<MaterialEditText>(R.id.self_define)?.text.toString())
                        when {
                            count > 50 -> {
                                setSelection(50)
                                viewModel.showToast("最大网格数为50")
                            }
                            count < 2 -> {
                                setSelection(2)
                                viewModel.showToast("最小网格数为2")
                            }
                            else -> setSelection(count)
                        }

                    }
                    // Saves the count for this page only; other pages keep their own entries.
                    viewModel.gridMaps.put(pager.currentItem, selection)
                    dialog.dismiss()
                }

            })
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    // Resets all five presets to the unselected style, then highlights which. A non-null which
    // means a preset was chosen, so the custom field is cleared and OK enabled; null only removes
    // the highlight.
    fun setSelection(dialogView: View, which: View?) {
        dialogView.findViewById<AppCompatTextView>(R.id.four).setBackgroundResource(R.drawable.button_board_black)
        dialogView.findViewById<AppCompatTextView>(R.id.four).setTextColor(ContextCompat.getColor(context, R.color.text_color_gray))

        dialogView.findViewById<AppCompatTextView>(R.id.eight).setBackgroundResource(R.drawable.button_board_black)
        dialogView.findViewById<AppCompatTextView>(R.id.eight).setTextColor(ContextCompat.getColor(context, R.color.text_color_gray))

        dialogView.findViewById<AppCompatTextView>(R.id.sixteen).setBackgroundResource(R.drawable.button_board_black)
        dialogView.findViewById<AppCompatTextView>(R.id.sixteen).setTextColor(ContextCompat.getColor(context, R.color.text_color_gray))

        dialogView.findViewById<AppCompatTextView>(R.id.thrity_two).setBackgroundResource(R.drawable.button_board_black)
        dialogView.findViewById<AppCompatTextView>(R.id.thrity_two).setTextColor(ContextCompat.getColor(context, R.color.text_color_gray))

        dialogView.findViewById<AppCompatTextView>(R.id.none).setBackgroundResource(R.drawable.button_board_black)
        dialogView.findViewById<AppCompatTextView>(R.id.none).setTextColor(ContextCompat.getColor(context, R.color.text_color_gray))

        which?.setBackgroundResource(R.drawable.button_round_color_primary)

        if (which != null) {
            if (which is TextView) {
                which.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }
        if (which != null) {
            // Focus is cleared before the text: the focus listener then detaches the watcher, so
            // emptying the field cannot run validation. The button is also enabled after the text
            // change, so the last state is always enabled.
            dialogView.findViewById<MaterialEditText>(R.id.self_define).clearFocus()
            dialogView.findViewById<MaterialEditText>(R.id.self_define).setText("")
            dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.isClickable = true
            dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        }
    }


    // Starts from an empty overlay and lists, then for the courseware entry at the pager's index
    // creates one mark view per URL the first time it is needed, caches it in viewModel.marksView,
    // adds it to the overlay and records the item for positioning. Audio marks come first, then
    // video, then everything is placed against the current image rect.
    private fun checkAndShowMarks() {
        //重置
        showAudio.clear()
        showVideo.clear()
        findViewById<FrameLayout>(R.id.container_overly).removeAllViews()
        viewModel.courseItem?.let {
            if (it.courseware != null) {
                it.courseware?.let {
                    it[pager.currentItem]?.let {
                        //audio
                        it?.audio?.forEach { audio ->
                            if (viewModel.marksView[audio.url] == null) {
                                val mark = LayoutInflater.from(context).inflate(R.layout.audio_display, null, false)
                                mark.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                mark.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        viewModel.displayOrStop(audio.url)
                                    }
                                })
                                val duration = audio.time
                                // Durations above 60 show minutes and seconds, e.g. 125 gives
                                // 2'5"; 60 or less shows plain seconds, e.g. 60".
                                mark.findViewById<AppCompatTextView>(R.id.duration).text = if (duration > 60) "${duration / 60}'${duration % 60}\"" else "${duration}\""
                                viewModel.marksView.put(audio.url, mark)
                            }
                            showAudio.add(audio)

                            viewModel.marksView[audio.url]?.let {
                                findViewById<FrameLayout>(R.id.container_overly).addView(it)
                            }

                        }
                    }

                }
            }

        }

        //视频
        viewModel.courseItem?.let {
            if (it.courseware != null) {
                it.courseware?.let {
                    it[pager.currentItem]?.let {
                        it?.video?.forEach { item ->
                            if (viewModel.marksView[item.url] == null) {
                                // Video marks reuse the audio layout with the duration hidden and
                                // a video icon; a tap goes to displayVideo instead of
                                // displayOrStop.
                                val mark = LayoutInflater.from(context).inflate(R.layout.audio_display, null, false)
                                mark.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                mark.findViewById<AppCompatTextView>(R.id.duration).visibility = View.GONE
                                mark.findViewById<AppCompatImageView>(R.id.audio).setImageResource(R.drawable.video)
                                mark.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        viewModel.displayVideo(item.url)
                                    }
                                })
                                viewModel.marksView.put(item.url, mark)
                            }
                            showVideo.add(item)

                            viewModel.marksView[item.url]?.let {
                                findViewById<FrameLayout>(R.id.container_overly).addView(it)
                            }

                        }
                    }

                }
            }

        }

        // Needs pagerAdapter and its data to hold a CourseReaderFragment at the current index;
        // unlike the needShowGrid observer, no catch surrounds this cast.
        val currentRectF = (viewModel.pagerAdapter?.let { it.data?.let { it[pager.currentItem] } } as CourseReaderFragment).getCurrentRectF()
        showMarks(currentRectF)
    }

    // Mark x/y are fractions of the image rect, mapped to translations of the mark's top-left
    // corner. Example: rect left 40, top 100, width 800, height 600 with x 0.5, y 0.25 gives
    // translationX 440 and translationY 250.
    fun showMarks(r: RectF) {
        val rectWidth = r.right - r.left
        val rectHeight = r.bottom - r.top
        showAudio.forEach {
            val scaleX = it.x
            val scaleY = it.y

            val translateX = scaleX * rectWidth + r.left
            val translateY = scaleY * rectHeight + r.top
            viewModel.marksView[it.url]?.translationX = translateX
            viewModel.marksView[it.url]?.translationY = translateY
        }
        showVideo.forEach {
            val scaleX = it.x
            val scaleY = it.y

            val translateX = scaleX * rectWidth + r.left
            val translateY = scaleY * rectHeight + r.top
            viewModel.marksView[it.url]?.translationX = translateX
            viewModel.marksView[it.url]?.translationY = translateY
        }
    }

    // One SetGridView instance is moved into the overlay each time; removeAllViews first detaches
    // it so addView does not meet a view that already has a parent.
    fun showGrid(r: RectF) {

        findViewById<FrameLayout>(R.id.grid_overly).removeAllViews()
        // Only an explicit 0 hides the grid; with no entry the null is not equal to 0, so the page
        // falls through and gets the default of 2 columns.
        if (viewModel.gridMaps[pager.currentItem] == 0) return
        val rectWidth = r.right - r.left
        val rectHeight = r.bottom - r.top

        viewModel.gridView?.let {
            val wdithCout = viewModel.gridMaps[pager.currentItem] ?: 2
            it.setWidthCount(wdithCout)
            // The grid is sized to the image rect (float sizes truncated) and shifted to its
            // top-left, so it covers exactly the visible image.
            it.layoutParams = ViewGroup.LayoutParams(rectWidth.toInt(), rectHeight.toInt())
            it.isClickable = false
            findViewById<FrameLayout>(R.id.grid_overly).addView(it)

            it.translationX = r.left
            it.translationY = r.top
        }

    }

    // Sets the binding as content view with this activity as lifecycle owner, so LiveData bound in
    // the layout updates the views.
    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }


    // One handler for the layout's clickable views; the view is identified by comparing it with
    // each view looked up by id, and unmatched views do nothing.
    inner class ReaderEvent {
        fun onEvent(v: View) {
            if (v == findViewById<AppCompatTextView>(R.id.showOrient)) {
                // Hides the button, sends true to the current page's per-page LiveData if one
                // exists, and records the status for that page.
                viewModel.showViewOrient.postValue(DataBinding.Visible.Gone)
                viewModel.viewOrientClicked[pager.currentItem]?.postValue(true)
                viewModel.viewOrientStatus.put(pager.currentItem, true)
            } else if (v == findViewById<AppCompatImageView>(R.id.eyes)) {
                viewModel.eyeClicked(pager.currentItem)
            } else if (v == findViewById<AppCompatTextView>(R.id.catalog)) {
                viewModel.catalogClicked()
            } else if (v == findViewById<AppCompatTextView>(R.id.description)) {
                viewModel.descriptionClicked()
            } else if (v == findViewById<AppCompatTextView>(R.id.grid)) {
                showSetGridDialog()
            } else if (v == findViewById<AppCompatImageView>(R.id.back)) {
                onBackPressed()
            } else if (v == findViewById<AppCompatTextView>(R.id.black_white)) {
                viewModel.blackWhiteClicked(pager.currentItem)
            } else if (v == findViewById<AppCompatImageView>(R.id.more)) {
                showMoreBubble(findViewById(R.id.more) as AppCompatImageView)
            }
        }

    }

    // Fills and shows the "more" bubble. resourceType 1 shows the save and download entries, plus
    // the course and picture entries for roleType 2; type 2 shows download, plus add_to_course for
    // roleType 2; any other type, including a missing item (-1), returns without showing anything.
    private fun showMoreBubble(clickView: View) {
        val layout = LayoutInflater.from(context).inflate(R.layout.bubble_reader_more, null, false)
        val type = viewModel.courseItem?.resourceType ?: -1
        LogerUtils.e("type === ${type}")
        when (type) {
            1 -> {
                layout.findViewById<AppCompatTextView>(R.id.save_pic).visibility = View.VISIBLE
                layout.findViewById<View>(R.id.div4).visibility = View.VISIBLE
                layout.findViewById<AppCompatTextView>(R.id.download).visibility = View.VISIBLE
                //加入课程，上传图片
                if (AppHolder.currentUser?.roleType == 2) {
                    layout.findViewById<AppCompatTextView>(R.id.add_to_course).visibility = View.VISIBLE
                    layout.findViewById<View>(R.id.div1).visibility = View.VISIBLE
                    layout.findViewById<AppCompatTextView>(R.id.add_pic_to_album).visibility = View.VISIBLE
                    layout.findViewById<View>(R.id.div2).visibility = View.VISIBLE
                    layout.findViewById<AppCompatTextView>(R.id.explain_pic).visibility = View.VISIBLE
                    layout.findViewById<View>(R.id.div3).visibility = View.VISIBLE
                } else {
                    layout.findViewById<AppCompatTextView>(R.id.add_to_course).visibility = View.GONE
                    layout.findViewById<View>(R.id.div1).visibility = View.GONE
                    layout.findViewById<AppCompatTextView>(R.id.add_pic_to_album).visibility = View.GONE
                    layout.findViewById<View>(R.id.div2).visibility = View.GONE
                    layout.findViewById<AppCompatTextView>(R.id.explain_pic).visibility = View.GONE
                    layout.findViewById<View>(R.id.div3).visibility = View.GONE
                }
            }
            2 -> {
                layout.findViewById<AppCompatTextView>(R.id.download).visibility = View.VISIBLE
                if (AppHolder.currentUser?.roleType == 2) {
                    layout.findViewById<AppCompatTextView>(R.id.add_to_course).visibility = View.VISIBLE
                    layout.findViewById<View>(R.id.div1).visibility = View.VISIBLE
                    layout.findViewById<AppCompatTextView>(R.id.add_pic_to_album).visibility = View.GONE
                    layout.findViewById<View>(R.id.div2).visibility = View.GONE
                    layout.findViewById<AppCompatTextView>(R.id.explain_pic).visibility = View.GONE
                    layout.findViewById<View>(R.id.div3).visibility = View.GONE
                    layout.findViewById<AppCompatTextView>(R.id.save_pic).visibility = View.GONE
                    layout.findViewById<View>(R.id.div4).visibility = View.GONE

                } else {
                    layout.findViewById<AppCompatTextView>(R.id.add_to_course).visibility = View.GONE
                    layout.findViewById<View>(R.id.div1).visibility = View.GONE
                    layout.findViewById<AppCompatTextView>(R.id.add_pic_to_album).visibility = View.GONE
                    layout.findViewById<View>(R.id.div2).visibility = View.GONE
                    layout.findViewById<AppCompatTextView>(R.id.explain_pic).visibility = View.GONE
                    layout.findViewById<View>(R.id.div3).visibility = View.GONE
                    layout.findViewById<AppCompatTextView>(R.id.save_pic).visibility = View.GONE
                    layout.findViewById<View>(R.id.div4).visibility = View.GONE
                }

            }
            else -> return
        }

        val bubbleDialog = BubbleDialog(context)
            .softShowUp()
            .addContentView(layout).setTransParentBackground()
            .setPosition(BubbleDialog.Position.BOTTOM)
            .setOffsetY(ViewTool.dip2px(context, -8f))
            .setClickedView(clickView)
        bubbleDialog.show()

        // Listeners are attached after show(); they only act on later taps, so the order has no
        // visible effect.
        layout.findViewById<AppCompatTextView>(R.id.add_to_course).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                bubbleDialog.dismiss()
                showCourseChooseDialog(1)
            }
        })
        // Download looks disabled once a CacheCourseWare row exists for this course id and user;
        // Long.MAX_VALUE stands in when the course or the user is missing.
        if (CacheCourseWare.box.query().equal(CacheCourseWare_.orientId, viewModel.courseItem?.id
                ?: Long.MAX_VALUE).and().equal(CacheCourseWare_.userId, AppHolder.currentUser?.userId
                ?: Long.MAX_VALUE).build().find().isNullOrEmpty()) {
            layout.findViewById<AppCompatTextView>(R.id.download).alpha = 1f
            layout.findViewById<AppCompatTextView>(R.id.download).text = "下载"
            layout.findViewById<AppCompatTextView>(R.id.download).isClickable = true
        } else {
            layout.findViewById<AppCompatTextView>(R.id.download).alpha = 0.5f
            layout.findViewById<AppCompatTextView>(R.id.download).text = "课件已下载"
            layout.findViewById<AppCompatTextView>(R.id.download).isClickable = false
        }
        layout.findViewById<AppCompatTextView>(R.id.download).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                bubbleDialog.dismiss()
                // Queues kind 1 built from the current course, or from a new Entity1916 when
                // courseItem is null.
                LywlApplication.instance.downloadService?.addDownload(CacheSource.initCacheSource(1, viewModel.courseItem
                    ?: Entity1916()), true)

            }
        })
        layout.findViewById<AppCompatTextView>(R.id.add_pic_to_album).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showCourseChooseDialog(2)
            }
        })

        // The page URL drives the saved-state check and both picture actions; the cast requires a
        // CourseReaderFragment at the current index.
        val url = (viewModel?.pagerAdapter?.getItem(pager.currentItem) as CourseReaderFragment).url

        // The save entry turns faded with the "saved" text once a CacheImage row exists for this
        // page URL and user.
        if (CacheImage.box.query().equal(CacheImage_.url, url
                ?: "图片").and().equal(CacheImage_.userId, AppHolder.currentUser?.userId
                ?: Long.MAX_VALUE).build().find().isNullOrEmpty()) {
            layout.findViewById<AppCompatTextView>(R.id.save_pic).alpha = 1f
            layout.findViewById<AppCompatTextView>(R.id.save_pic).text = "保存图片"
            layout.findViewById<AppCompatTextView>(R.id.save_pic).isClickable = true
        } else {
            layout.findViewById<AppCompatTextView>(R.id.save_pic).alpha = 0.5f
            layout.findViewById<AppCompatTextView>(R.id.save_pic).text = "图片已保存"
            layout.findViewById<AppCompatTextView>(R.id.save_pic).isClickable = true
        }
        layout.findViewById<AppCompatTextView>(R.id.save_pic).setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                bubbleDialog.dismiss()
                // Queues kind 2 with the page URL as both cover and resource URL and named after
                // the course plus the page index, e.g. "Lesson_3"; a null course name yields
                // "null_3" through string concatenation.
                LywlApplication.instance.downloadService?.addDownload(CacheSource.initCacheSource(2, Entity1921.AppResourceListItem().apply {
                    coverUrl = (viewModel?.pagerAdapter?.getItem(pager.currentItem) as CourseReaderFragment).url ?: ""
                    fileSize = 0L
                    name = (viewModel.courseItem?.name) + "_${pager.currentItem}"
                    pageNo = 0
                    collection = 0
                    resourceUrl = (viewModel?.pagerAdapter?.getItem(pager.currentItem) as CourseReaderFragment).url ?: ""
                    this.type = 1
                }), true)

            }
        })
        layout.findViewById<AppCompatTextView>(R.id.explain_pic).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Opens the BORAD activity with the current page URL, or an empty string when the
                // fragment has none.
                viewModel.changeActivity(ACTIVITIES.BORAD.getActivity(), Bundle().apply {
                    putString("url", (viewModel?.pagerAdapter?.getItem(pager.currentItem) as CourseReaderFragment).url ?: "")
                })
            }
        })
    }

    // courseWareOrPic 1 adds the whole course to the selected courses; 2 adds the current page
    // image to their albums. The course list is observed while the dialog is open, and the dialog
    // cannot be cancelled, so only its buttons close it.
    private fun showCourseChooseDialog(courseWareOrPic: Int) {
        val dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_add_to_course, null, false)

        val dialog = AlertDialog.Builder(context)
            .setPositiveButton(R.string.ensure, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                    when (courseWareOrPic) {
                        // Selected courses come from the list adapter; the course id falls back to
                        // Long.MAX_VALUE and the type to 1 when courseItem is null.
                        1 -> viewModel.addToCourse(dialogLayout.findViewById<RecyclerView>(R.id.rc_list).adapter.let { (it as SimpleAddToAdapter).selectedCourses }
                            , viewModel.courseItem?.id ?: Long.MAX_VALUE, viewModel.courseItem?.resourceType ?: 1)
                        // Nothing is sent when the current fragment has no URL.
                        2 -> {
                            (viewModel.pagerAdapter?.getItem(pager.currentItem) as CourseReaderFragment).url?.let { url ->
                                viewModel.addToCourseAlbum(dialogLayout.findViewById<RecyclerView>(R.id.rc_list).adapter.let { (it as SimpleAddToAdapter).selectedCourses }, url)
                            }

                        }
                    }


                }
            }).setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setCancelable(false)
            .setOnDismissListener(object : DialogInterface.OnDismissListener {
                // Drops every courseList observer owned by this activity, so observers from
                // earlier dialogs never build up.
                override fun onDismiss(dialog: DialogInterface) {
                    viewModel.courseList.removeObservers(this@CourseReaderActivity)
                }
            })
            .setView(dialogLayout).create()
        dialogLayout.findViewById<RecyclerView>(R.id.rc_list).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        dialogLayout.findViewById<RecyclerView>(R.id.rc_list).adapter = SimpleAddToAdapter(context).apply { format() }
        // The observer is registered before the load request, so the loaded list reaches the
        // adapter.
        viewModel.courseList.observe(this, Observer {
            (dialogLayout.findViewById<RecyclerView>(R.id.rc_list).adapter as SimpleAddToAdapter).setData(it)
        })
        viewModel.loadCourseList()
        dialog.show()

    }


}
