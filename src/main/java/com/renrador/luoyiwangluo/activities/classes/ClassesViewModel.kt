/*
 * Holds the state of a class-list screen. Fields set in init drive the title, the status-bar
 * spacing, the empty view and the manager button. getList and delete attach ClassesModel requests
 * to MediatorLiveData outputs. getList pages through the school's classes using currentPage and
 * pageSize. When isMyClass is set, it instead loads the user's own classes in one request, on page
 * 1 only. Each response closes the loading indicator, posts a list or null to classesList, and
 * shows or hides showNone depending on whether page 1 succeeded. Each call adds a new source to
 * the mediator, so every request's result reaches the same observers.
 */
package com.renrador.luoyiwangluo.activities.classes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1307
import com.renrador.luoyiwangluo.dataBeans.Entity1604
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.network.commonRetrofit.APIResponse

class ClassesViewModel : BaseViewModel() {
    val model = ClassesModel(this)

    val managerText = MutableLiveData<String>()

    val topHeight = MutableLiveData<Int>()
    val title = MutableLiveData<String>()
    val showNone = MutableLiveData<DataBinding.Visible>()
    val showManager = MutableLiveData<DataBinding.Visible>()


    /**
     * The 1-based page index sent to model.getList. Each failed or list-less response lowers it by
     * one, for example from 3 to 2, and a failure on page 1 leaves it at 0.
     */
    var currentPage = 1
    val pageSize = 10



    val classesList = MediatorLiveData<List<Entity1604.SchoolClass>?>()
    val refreshOrLoadMore = MediatorLiveData<Boolean>()
    val deleted = MediatorLiveData<Boolean>()


    var isMyClass = false
    /**
     * Alias of isMyClass. The JvmName annotations stop its accessors from clashing on the JVM with
     * isMyClass's own getter isMyClass() and setter setMyClass().
     */
    var myClass: Boolean
        @JvmName("myClassValue") get() = isMyClass
        @JvmName("setMyClassValue") set(value) {
            isMyClass = value
        }






    init {
        title.postValue(LywlApplication.appContext.getString(R.string.classes))
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        managerText.postValue("创建班级")
        showNone.postValue(DataBinding.Visible.Visible)
        showManager.postValue(DataBinding.Visible.Gone)
    }


    fun getRole(): LiveData<APIResponse<Entity1307>> = model.getRole()
    /**
     * The getter is renamed because the default getRole() would clash with the function above.
     * Each read starts a new model.getRole() call.
     */
    @get:JvmName("roleValue")
    val role get() = getRole()


    fun getList() {
        if (!isMyClass) {
            showLoading()
            // When no user is signed in, school code 0 is sent.
            classesList.addSource(model.getList(currentPage, pageSize, AppHolder.currentUser?.schoolCode?:0), object : Observer<APIResponse<Entity1604>> {
                override fun onChanged(t: APIResponse<Entity1604>) {
                    dismissLoading()
                    if (t.code == 0) {
                        // showNone only reacts on page 1, so a later page never changes the empty
                        // view.
                        if (currentPage == 1) showNone.postValue(DataBinding.Visible.Gone)
                        refreshOrLoadMore.postValue(true)
                        val schoolClassList = t.data?.schoolClassList
                        // an empty list is ignored; only a missing list counts as "no more data"
                        if (schoolClassList != null) {
                            if (schoolClassList.isNotEmpty()) {
                                classesList.postValue(schoolClassList)
                            }
                        } else {
                            currentPage--
                            classesList.postValue(null)
                            showToast("没有更多数据1")
                        }
                    } else {
                        if (currentPage == 1) showNone.postValue(DataBinding.Visible.Visible)
                        currentPage--
                        classesList.postValue(null)
                        showToast("没有更多数据")
                    }
                }
            })
        } else {
            // For the user's own classes, only page 1 sends a request. Any other page value falls
            // through, and nothing is loaded or posted.
            when (currentPage) {
                1 -> {
                    showLoading()
                    classesList.addSource(model.getMyList(), object : Observer<APIResponse<Entity1604>> {
                        override fun onChanged(t: APIResponse<Entity1604>) {
                            dismissLoading()
                            if (t.code == 0) {
                                if (currentPage == 1) showNone.postValue(DataBinding.Visible.Gone)
                                refreshOrLoadMore.postValue(true)
                                val schoolClassList = t.data?.schoolClassList
                                if (schoolClassList != null) {
                                    if (schoolClassList.isNotEmpty()) {
                                        classesList.postValue(schoolClassList)
                                    }
                                } else {
                                    currentPage--
                                    classesList.postValue(null)
                                    showToast("没有更多数据1")
                                }
                            } else {
                                if (currentPage == 1) showNone.postValue(DataBinding.Visible.Visible)
                                currentPage--
                                classesList.postValue(null)
                                showToast("没有更多数据")
                            }
                        }
                    })
                }
            }
        }
    }


    /**
     * Closes the loading indicator, then posts true to deleted when the server answers with code 0
     * and false for any other code.
     */
    fun delete(id:Long){
        showLoading()
        deleted.addSource(model.deleteClass(id),object :Observer<APIResponse<EntitySimple>>{
            override fun onChanged(t: APIResponse<EntitySimple>) {
                dismissLoading()
                if (t.code == 0){
                    deleted.postValue(true)
                }else{
                    deleted.postValue(false)
                }
            }
        })
    }






}
