/*
 * Builds a home-screen tab as a vertical stack of sections, rebuilt from the view model's
 * chosenList, and turns view-model events into screen changes through
 * activityViewModel.changeActivity. onCreateView must run first because it creates the binding.
 * onViewCreated then fetches the view model, works out the grid column count from the screen
 * diagonal, and registers every observer against viewLifecycleOwner. Each chosenList emission
 * empties the container and, for each bean, adds a title header followed by either an item grid or
 * a news block. Taps either switch activity directly or call view-model methods, and the class and
 * courseware observers choose the target activity and pass the selected bean on as Gson JSON in a
 * Bundle.
 */
package com.renrador.luoyiwangluo.activities.mainPage.fragments.carefullyChosen

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.mainPage.fragments.BaseMainFragment
import com.renrador.luoyiwangluo.activities.mainPage.fragments.main.MainViewModel
import com.renrador.luoyiwangluo.activities.webView.WebViewReaderActivity
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.Entity1305.ClassifyChoiceBean
import com.renrador.luoyiwangluo.databinding.FragmentCarefullyChosenBinding
import com.renrador.luoyiwangluo.tools.adapter.HomeMainClassAdapter
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Relies on BaseMainFragment for getViewModel and activityViewModel, and every screen change in
 * this class goes through activityViewModel.changeActivity.
 */
class CarefullyChosenFragment : BaseMainFragment() {
    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataBinding: FragmentCarefullyChosenBinding
    /**
     * Assigned at the start of onViewCreated, before any observer is registered, so every callback
     * below can use it.
     */
    private lateinit var viewModel: MainViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated without a parent, and setting the lifecycle owner lets LiveData
        // bound in the layout refresh only while this fragment is active.
        dataBinding = FragmentCarefullyChosenBinding.inflate(inflater).apply {
            lifecycleOwner = this@CarefullyChosenFragment
        }
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(MainViewModel::class.java)
        // Raw pixel sizes of the whole display, not of this fragment's view.
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        val dpi = resources.displayMetrics.xdpi
        // Pixel diagonal divided by horizontal dpi gives roughly the diagonal in inches. For
        // example, 1080x1920 at 400 dpi gives sqrt(1166400 + 3686400) ≈ 2202.9 / 400 ≈ 5.5, while
        // 1600x2560 at 220 dpi gives ≈ 3018.9 / 220 ≈ 13.7.
        val mSize: Float =
            sqrt(width.toDouble().pow(2.0) + height.toDouble().pow(2.0)).toFloat() / dpi
        var colum = 2
        // Displays larger than 7.6 inches get three grid columns and all others get two. The same
        // value is reused by every grid built in the chosenList observer.
        if (mSize > 7.6) colum = 3
        LogerUtils.e("mSize = $mSize  colum = $colum")

        // Decides between the outside and inside class screens for the class bean the view model
        // publishes.
        viewModel.classInfoGet.observe(viewLifecycleOwner) {
            // The outside screen is chosen only when all three hold: isAdd is not 1, the bean's
            // ifMaster is false, and there is either no current user or a user without ifHighRole.
            // Any one of them failing sends the user inside.
            if (it.isAdd != 1&& (!it.ifMaster)&& (AppHolder.currentUser == null || !AppHolder.currentUser!!.ifHighRole)) {
                val bundle = Bundle()
                // The whole bean travels as a JSON string under the key "class", so the receiving
                // screen depends on the bean's field names.
                bundle.putString("class", GsonBuilder().create().toJson(it))
                activityViewModel.changeActivity(ACTIVITIES.ClassOut.activity, bundle)


            } else {
                activityViewModel.changeActivity(ACTIVITIES.ClassIn.activity, Bundle().apply {
                    putString("class", GsonBuilder().create().toJson(it))
                    // isManager is not tied to isAdd. A member with isAdd == 1 who is neither
                    // master nor high-role enters with isManager false.
                    putBoolean("isManager", it.ifMaster||(AppHolder.currentUser != null && AppHolder.currentUser!!.ifHighRole))
                })
            }

        }

        // Only type 2 (video reader) and type 4 (courseware) navigate anywhere. Any other type is
        // silently ignored.
        viewModel.coursewareGet.observe(viewLifecycleOwner) {

            if (it.type == 2) {
                val bundle = Bundle()
                bundle.putString("item", GsonBuilder().create().toJson(it))
                activityViewModel.changeActivity(ACTIVITIES.VideoReader.activity, bundle)
            }

            if (it.type == 4) {
                // A collected type-4 item (isCollection == 1) opens the reader directly, and any
                // other value opens the cover screen.
                if (it.isCollection == 1) {
                    val bundle = Bundle()
                    bundle.putString("item", GsonBuilder().create().toJson(it))
                    activityViewModel.changeActivity(ACTIVITIES.CourseWareRead.activity, bundle)
                } else {
                    val bundle = Bundle()
                    bundle.putString("item", GsonBuilder().create().toJson(it))
                    activityViewModel.changeActivity(ACTIVITIES.CoursewareCover.activity, bundle)
                }


            }

        }

        // The emitted value is already a Bundle and is forwarded unchanged to the course cover
        // screen.
        viewModel.onlineCourseChecked().observe(viewLifecycleOwner) {
            activityViewModel.changeActivity(ACTIVITIES.CourseCover.activity, it)
        }

        // Rebuilds the whole section list on every emission, in list order, with a header view
        // followed by its body for each bean.
        viewModel.chosenList.observe(viewLifecycleOwner) {
            // Clearing first keeps a repeated emission, or a new view after the fragment returns,
            // from stacking duplicate sections.
            requireView().findViewById<LinearLayout>(R.id.container).removeAllViews()

            for (bean in it) {

                // The section kind is carried in bean.name as a string. Names other than "1", "2",
                // "5", "6" and "7" add nothing.
                when (bean.name) {
                    "1" -> {
                        val view =
                            LayoutInflater.from(context)
                                .inflate(R.layout.home_title_item, null, false)
                        // The title is written back to the view model so that the header and each
                        // ShowData in this section share it. An empty or null note falls back to a
                        // fixed default.
                        viewModel.openClassNote = if (!TextUtils.isEmpty(bean.note)) bean.note!! else "在线课程"

                        view.findViewById<AppCompatTextView>(R.id.title).text = viewModel.openClassNote
                        requireView().findViewById<LinearLayout>(R.id.container).addView(view)
                        // Tapping the header starts the view model's online-manager check rather
                        // than navigating directly.
                        view.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {

                                viewModel.checkIsOnlineManager()
                            }
                        })
                        // A fresh RecyclerView and adapter are created per section. context!!
                        // throws if the fragment is detached when the list arrives.
                        requireView().findViewById<LinearLayout>(R.id.container)
                            .addView(RecyclerView(context!!).apply {
                                layoutManager =
                                    GridLayoutManager(context!!, colum, GridLayoutManager.VERTICAL, false)
                                adapter = HomeMainClassAdapter(
                                    context!!,
                                    object : HomeMainClassAdapter.OnClick {
                                        // The clicked item's data is cast back to
                                        // ClassifyItemBean, and only its id goes to the per-course
                                        // manager check.
                                        override fun onClick(da: HomeMainClassAdapter.ShowData) {
                                            LogerUtils.e("这里被点击了")
                                            LogerUtils.e((da.data as ClassifyChoiceBean.ClassifyItemBean).id.toString())
                                            viewModel.checkIsOnlineManagerForCourse(da.data.id)
                                        }
                                    })
                                (adapter as HomeMainClassAdapter).items.clear()

                                // A null content list leaves the grid empty. Missing photo or
                                // title become empty strings, and the popularity label is
                                // purchases followed by a fixed suffix.
                                bean.content?.forEach {
                                    (adapter as HomeMainClassAdapter).items.add(
                                        HomeMainClassAdapter.ShowData(
                                            it.photo ?: "",
                                            it.title ?: "",
                                            it.purchases.toString() + "人气",
                                            it,
                                            viewModel.openClassNote
                                        ))

                                }
                                (adapter as HomeMainClassAdapter).notifyDataSetChanged()
                            })
                    }

                    "2" -> {
                        val view =
                            LayoutInflater.from(context)
                                .inflate(R.layout.home_title_item, null, false)
                        // title stays nullable here, because bean.note is String? and is used
                        // as-is when not empty.
                        val title = if (!TextUtils.isEmpty(bean.note)) bean.note else "班级"
                        view.findViewById<AppCompatTextView>(R.id.title).text = title
                        requireView().findViewById<LinearLayout>(R.id.container).addView(view)
                        view.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                //跳转至全部班级
                                activityViewModel.changeActivity(ACTIVITIES.Classes.activity)
                            }
                        })
                        requireView().findViewById<LinearLayout>(R.id.container)
                            .addView(RecyclerView(context!!).apply {
                                layoutManager =
                                    GridLayoutManager(
                                        context!!,
                                        colum,
                                        GridLayoutManager.VERTICAL,
                                        false
                                    )
                                // In the class grid a tap passes only the item id to
                                // viewModel.getInfo.
                                adapter = HomeMainClassAdapter(
                                    context!!,
                                    object : HomeMainClassAdapter.OnClick {
                                        override fun onClick(da: HomeMainClassAdapter.ShowData) {
                                            val bean =
                                                da.data as ClassifyChoiceBean.ClassifyItemBean
                                            viewModel.getInfo(bean.id)
                                        }
                                    })
                                (adapter as HomeMainClassAdapter).items.clear()

                                bean.content?.forEach {
                                    (adapter as HomeMainClassAdapter).items.add(
                                        HomeMainClassAdapter.ShowData(
                                            it.photo ?: "",
                                            it.title ?: "",
                                            it.purchases.toString() + "人气",
                                            it,
                                            if (!TextUtils.isEmpty(title)) title!! else ""
                                        ))

                                }
                                (adapter as HomeMainClassAdapter).notifyDataSetChanged()
                            })
                    }

                    "5", "6" -> {
                        // Courseware ("5") and video ("6") share one branch. bean.name decides
                        // only the default title and which full-list screen the header opens.
                        val view =
                            LayoutInflater.from(context)
                                .inflate(R.layout.home_title_item, null, false)
                        // A non-empty note wins. Otherwise, for example, name "6" with an empty
                        // note gives the video default.
                        val title =
                            if (!TextUtils.isEmpty(bean.note)) bean.note else if (bean.name == "5") "课件" else "视频"
                        view.findViewById<AppCompatTextView>(R.id.title).text = title
                        view.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                //跳转至全部课件或视频
                                if (bean.name == "5") {
                                    activityViewModel.changeActivity(ACTIVITIES.CoursewareList.activity)
                                } else
                                    activityViewModel.changeActivity(ACTIVITIES.VideoList.activity)
                            }
                        })
                        requireView().findViewById<LinearLayout>(R.id.container).addView(view)
                        requireView().findViewById<LinearLayout>(R.id.container)
                            .addView(RecyclerView(context!!).apply {
                                layoutManager =
                                    GridLayoutManager(
                                        context!!,
                                        colum,
                                        GridLayoutManager.VERTICAL,
                                        false
                                    )
                                // Grid taps call getCourseware with the item id and the fixed
                                // second argument 2, for both section names.
                                adapter = HomeMainClassAdapter(
                                    context!!,
                                    object : HomeMainClassAdapter.OnClick {
                                        override fun onClick(da: HomeMainClassAdapter.ShowData) {
                                            val bean = da.data as ClassifyChoiceBean.ClassifyItemBean
                                            viewModel.getCourseware(bean.id, 2)
                                        }
                                    })
                                (adapter as HomeMainClassAdapter).items.clear()

                                bean.content?.forEach {
                                    (adapter as HomeMainClassAdapter).items.add(
                                        HomeMainClassAdapter.ShowData(
                                            it.photo ?: "",
                                            it.title ?: "",
                                            it.purchases.toString() + "人气",
                                            it,
                                            if (!TextUtils.isEmpty(title)) title!! else ""
                                        ))

                                }
                                (adapter as HomeMainClassAdapter).notifyDataSetChanged()
                            })
                    }


                    "7" -> {
                        // The news section shows a header, then one card with the first article
                        // large and the rest as rows inside it.
                        val view =
                            LayoutInflater.from(context)
                                .inflate(R.layout.home_title_item, null, false)
                        view.findViewById<AppCompatTextView>(R.id.title).text =
                            if (!TextUtils.isEmpty(bean.note)) bean.note else "新闻动态"
                        view.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                activityViewModel.changeActivity(ACTIVITIES.NewsList.activity)

                            }
                        })
                        // The header is added before the emptiness check, so a news section with
                        // no content still shows its title.
                        requireView().findViewById<LinearLayout>(R.id.container).addView(view)

                        // Skipping empty or null content here guarantees that it[0] below exists.
                        if (bean.content.isNullOrEmpty()) continue
                        // Inflating against the container with attachToRoot false gives the card
                        // the container's layout params. The addView at the end does the
                        // attaching.
                        LayoutInflater.from(context)
                            .inflate(
                                R.layout.home_news_item,
                                requireView().findViewById<LinearLayout>(R.id.container),
                                false
                            ).apply newsItem@{
                                bean.content?.let {
                                    findViewById<AppCompatImageView>(R.id.first).also { iv ->
                                        Glide.with(context!!).load(it[0].photo).into(iv)
                                    }
                                    findViewById<AppCompatTextView>(R.id.author).text = it[0].name
                                    findViewById<AppCompatTextView>(R.id.title).text = it[0].title
                                    findViewById<AppCompatTextView>(R.id.time).text = it[0].date
                                    // For the first article only the cover image is clickable, not
                                    // the whole card.
                                    findViewById<AppCompatImageView>(R.id.first).setOnClickListener(
                                        object : View.OnClickListener {
                                            override fun onClick(view: View) {

                                                // The web screen receives url, thumb, the title
                                                // twice (as description and title) and the News type
                                                // ordinal.
                                                val bundle = Bundle()
                                                bundle.putString("url", it[0].url)
                                                bundle.putString("thumb", it[0].photo)
                                                bundle.putString("description", it[0].title)
                                                bundle.putString("title", it[0].title)
                                                bundle.putInt(
                                                    "type",
                                                    WebViewReaderActivity.Type.News.ordinal
                                                )
                                                activityViewModel.changeActivity(
                                                    ACTIVITIES.WEB.activity,
                                                    bundle,
                                                    false
                                                )
                                            }
                                        })
                                    // Articles from index 1 onward become rows. With four
                                    // articles, the first fills the card and three rows follow.
                                    for (i in 1 until it.size) {
                                        LayoutInflater.from(context)
                                            .inflate(R.layout.news_list, null, false).apply {
                                                // Rows go into the card's inner "inside" layout, not
                                                // the container. The labeled receivers separate the
                                                // card (newsItem) from the row (apply).
                                                this@newsItem.findViewById<LinearLayout>(R.id.inside).addView(this)
                                                Glide.with(context!!).load(it[i].photo)
                                                    .into(this@apply.findViewById(R.id.cover))
                                                this@apply.findViewById<AppCompatTextView>(R.id.title).text =
                                                    it[i].title
                                                this@apply.findViewById<AppCompatTextView>(R.id.author).text =
                                                    it[i].name
                                                this@apply.findViewById<AppCompatTextView>(R.id.time).text =
                                                    it[i].date
                                                // Kotlin gives each loop pass its own i, so every
                                                // row's listener opens its own article.
                                                setOnClickListener(object : View.OnClickListener {
                                                    override fun onClick(view: View) {
                                                        val bundle = Bundle()
                                                        bundle.putString("url", it[i].url)
                                                        bundle.putString("thumb", it[i].photo)
                                                        bundle.putString("description", it[i].title)
                                                        bundle.putString("title", it[i].title)
                                                        bundle.putInt(
                                                            "type",
                                                            WebViewReaderActivity.Type.News.ordinal
                                                        )
                                                        activityViewModel.changeActivity(
                                                            ACTIVITIES.WEB.activity,
                                                            bundle,
                                                            false
                                                        )
                                                    }
                                                })
                                            }
                                    }

                                }

                                // The card is attached to the container only after all of its rows
                                // have been added.
                                requireView().findViewById<LinearLayout>(R.id.container)
                                    .addView(this)
                            }


                    }

                }

            }
        }
    }
}
