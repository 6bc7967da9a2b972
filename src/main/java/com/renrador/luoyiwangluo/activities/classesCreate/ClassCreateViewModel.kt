/*
 * Backs the class-creation form. init posts the default cover, class-master and name labels,
 * loadTeacherList fills teacherList from ClassCreateModel, and doComplete submits the form.
 * doComplete reads the chosen teacher from teacherSelected, so a teacher must be selected before
 * it is called.
 */
package com.renrador.luoyiwangluo.activities.classesCreate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity2701
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.ChosenItem
import com.renrador.mvvm.BaseViewModel
import com.renrador.network.commonRetrofit.APIResponse

class ClassCreateViewModel : BaseViewModel() {

    private val model = ClassCreateModel(this)

    val addText = MutableLiveData<String>()
    val changeClassMaster = MutableLiveData<String>()
    val showMasterIcon = MutableLiveData<DataBinding.Visible>()
    val showName = MutableLiveData<String>()

    var imagePath: String = ""


    init {
        addText.postValue(LywlApplication.appContext.getString(R.string.add_cover))
        changeClassMaster.postValue(LywlApplication.appContext.getString(R.string.add_class_master))
        showMasterIcon.postValue(DataBinding.Visible.Gone)
        showName.postValue(LywlApplication.appContext.getString(R.string.class_master))
    }


    val teacherList = MediatorLiveData<List<Entity2701.Teacher>?>()
    val teacherSelected = MediatorLiveData<ChosenItem>()
    val completed = MediatorLiveData<Boolean>()
    val uploaded = MutableLiveData<String>()

    fun loadTeacherList() {
        showLoading()
        teacherList.addSource(model.getTeacherList(), object : Observer<APIResponse<Entity2701>> {
            override fun onChanged(t: APIResponse<Entity2701>) {
                dismissLoading()
                if (t.code == 0) {
                    // isNullOrEmpty treats a missing list and an empty one the same way: both show
                    // the failure toast and leave teacherList unchanged.
                    if (!t.data?.teacherList.isNullOrEmpty()) {
                        teacherList.postValue(t.data?.teacherList)
                    } else {
                        showToast("获取教师列表失败")
                    }
                } else {
                    showToast("获取教师列表失败")
                }
            }
        })
    }




    /**
     * Shows the loading indicator and returns the request LiveData for the caller to observe,
     * rather than routing it into completed. teacherSelected must hold a ChosenItem whose data is
     * an Entity2701.Teacher. A null selection or data of another type makes the cast throw.
     */
    fun doComplete(photoUrl:String, name:String, description:String): LiveData<APIResponse<EntitySimple>> {
        showLoading()
       return model.createClass(photoUrl,name,description,(teacherSelected.value?.data as Entity2701.Teacher).id)
    }









}
