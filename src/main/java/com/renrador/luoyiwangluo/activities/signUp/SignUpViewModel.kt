/*
 * Holds the sign-up screen's state as LiveData and drives the load and submit requests through
 * SignUpModel. getModel stores the loaded Entity3001 in data and posts its content items to
 * modelGet. The screen sets selectedItem, selectedFeeType and selectedDormType. submit then
 * rewrites the loaded content groups from those selections and posts success or failure to
 * submitGet. getModel must succeed before submit, because submit does nothing while data is null.
 */
package com.renrador.luoyiwangluo.activities.signUp

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity3001
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray

class SignUpViewModel : BaseViewModel() {
    /**
     * 顶部间距
     */
    val topHeight by lazy {
        MutableLiveData<Int>().apply {
            postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        }
    }
    /**
     * 标题
     */
    val title by lazy {
        MutableLiveData<String>().apply {
            postValue("报名")
        }
    }

    /**
     * Each flag starts as Gone. postValue applies the value on the main thread, so it arrives
     * shortly after the LiveData is first created.
     */
    val showCourse by lazy {
        MutableLiveData<DataBinding.Visible>().apply { postValue(DataBinding.Visible.Gone) }
    }
    val showDorm by lazy {
        MutableLiveData<DataBinding.Visible>().apply { postValue(DataBinding.Visible.Gone) }
    }
    val showOther by lazy {
        MutableLiveData<DataBinding.Visible>().apply { postValue(DataBinding.Visible.Gone) }
    }
    val shoFeeType by lazy {
        MutableLiveData<DataBinding.Visible>().apply { postValue(DataBinding.Visible.Gone) }
    }
    /**
     * Starts with no value.
     */
    val startTime by lazy {
        MutableLiveData<String>().apply {
        }
    }

    /**
     * If the content has a "class" item, submit copies this item's fields with !!. It must be
     * non-null then, and so must each copied field, or NullPointerException is thrown.
     */
    var selectedItem: Entity3001.ContentItem.GroupItem.Attributes.OptionItem? = null

    /**
     * Must be non-null when the content has a "feeType" item, or submit throws.
     */
    var selectedFeeType: Entity3001.ContentItem.GroupItem? = null

    val feeType by lazy {
        ConcurrentHashMap<Int, Entity3001.ContentItem.GroupItem>()
    }
    /**
     * While null, submit leaves the "dorm" group unchanged.
     */
    var selectedDormType: Entity3001.ContentItem.GroupItem? = null
    val dormType by lazy {
        ConcurrentHashMap<Int, Entity3001.ContentItem.GroupItem>()
    }

    var data: Entity3001? = null

    private val model by lazy {
        SignUpModel(this)
    }
    val modelGet by lazy { MediatorLiveData<ArrayList<Entity3001.ContentItem>>() }
    /**
     * Each call attaches a fresh response LiveData to modelGet. Code 0 means success: data is
     * stored and a new list of its items is posted. Any other code posts null, shows the message
     * and finishes the screen.
     */
    fun getModel() {
        modelGet.addSource(model.getModel()) {
            if (it.code == 0) {
                data = it.data
                val arrayList = ArrayList<Entity3001.ContentItem>()
                // Null or empty content posts an empty list, so null on modelGet only ever means
                // failure.
                it.data?.content?.let { item -> if (item.isNotEmpty()) arrayList.addAll(item) }
                modelGet.postValue(arrayList)
            } else {
                modelGet.postValue(null)
                showToast(it.message)
                finishThis()
            }
        }
    }

    val submitGet by lazy { MediatorLiveData<Boolean>() }
    fun submit(signName: String,
               signMobile: String,
               signModelId: Long,
               arriveSchoolTime: String,
               qq: String,
               wechat: String,
               remark: String,
               courses: ArrayList<Entity3001.ContentItem.GroupItem>
    ) {
        // The new list holds the same ContentItem objects as data.content, so the edits below also
        // change the items kept in data.
        val entity = Entity3001()
        data?.let {
            entity.modelId = it.modelId
            entity.content = arrayListOf()
            it.content?.let { item -> entity.content?.addAll(item) }
            entity.content?.forEach { s ->
                when {
                    // Only the first group entry is overwritten from selectedItem. An empty group
                    // makes get(0) throw IndexOutOfBoundsException.
                    s.groupType == "class" -> {
                        s.group?.get(0)?.value?.name = selectedItem?.name!!
                        s.group?.get(0)?.value?.startTime = selectedItem?.startTime!!
                        s.group?.get(0)?.value?.endTime = selectedItem?.endTime!!
                        s.group?.get(0)?.value?.value = selectedItem?.value!!
                        s.group?.get(0)?.value?.priceType = selectedItem?.priceType!!
                        s.group?.get(0)?.selected = true
                    }
                    // The group is replaced by the passed courses, each marked shown and selected.
                    // Passing an empty list leaves the group empty.
                    s.groupType == "course" -> {
                        s.group?.clear()
                        courses.forEach { c ->
                            c.listShow = true
                            c.selected = true
                        }
                        s.group?.addAll(courses)
                    }
                    // The group becomes just the selected dorm, which is marked shown but not
                    // selected.
                    s.groupType == "dorm" -> {
                        selectedDormType?.let { selected ->
                            s.group?.clear()
                            selected.listShow = true
                            s.group?.add(selected)
                        }
                    }
                    // The group is replaced by selectedFeeType alone.
                    s.groupType == "feeType" -> {
                        s.group?.clear()
                        selectedFeeType?.listShow = true
                        selectedFeeType?.selected = true
                        s.group?.add(selectedFeeType!!)
                    }
                    else -> {
                        s.group?.forEach { g ->
                            g.listShow = true
                            g.selected = true
                        }
                    }
                }
            }
            // Gson writes the edited content as JSON text, which becomes an org.json JSONArray for
            // the request. submitGet gets true only when the response code is 0.
            submitGet.addSource(model.submit(
                    signName,
                    signMobile,
                    signModelId,
                    arriveSchoolTime,
                    qq,
                    wechat,
                    remark,
                    JSONArray(
                            GsonBuilder().create().toJson(
                                    entity.content
                            )
                    )
            )) { e -> submitGet.postValue(e.code == 0) }
        }
    }

}
