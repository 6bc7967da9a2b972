package com.renrador.luoyiwangluo.activities.course.fragments.list

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1801
import com.renrador.luoyiwangluo.dataBeans.Entity1804
import com.renrador.luoyiwangluo.dataBeans.Entity1916
import com.renrador.luoyiwangluo.tools.DataBinding

class DetailListViewModel : ViewModel() {
    private val model = DetailListModel()
    var currentPage = 1
    val pageSize = 6
    val showNone = MutableLiveData<DataBinding.Visible>()
    val noneText = MutableLiveData<String>()
    val needRefresh = MediatorLiveData<Entity1801>()
    val error = MediatorLiveData<String>()
    val goAdd = MediatorLiveData<Entity1804>()
    val deleted = MediatorLiveData<Boolean>()
    val detail = MediatorLiveData<Entity1916>()

    init {
        showNone.postValue(DataBinding.Visible.Visible)
        noneText.postValue(LywlApplication.appContext.getString(R.string.loading))
    }

    fun getList(courseId: Long) {
        needRefresh.addSource(model.getList(courseId, pageSize, currentPage)) {
            if (it.code == 0) {
                needRefresh.postValue(it.data)
            } else {
                LogerUtils.e("出错， ${it.code}$$$$$$$$$$$$$$$$$" + it.message)
                needRefresh.postValue(null)
                error.postValue("加载列表出错：${it.message}")
            }
        }
    }

    fun getAlreadyInList(courseId: Long) {
        goAdd.addSource(model.getAlreadyInList(courseId)) {
            if (it.code == 0) {
                goAdd.postValue(it.data)
            } else {
                goAdd.postValue(null)
                error.postValue("获取已选列表失败:${it.message}")
            }
        }
    }

    fun delete(id: Long) {
        deleted.addSource(model.delete(id)) {
            if (it.code != 0) {
                error.postValue(it.message)
            }
            deleted.postValue(it.code == 0)
        }
    }

    fun getDetail(id: Long, resourceType: Int) {
        detail.addSource(model.getDetail(id, resourceType)) {
            if (it.code == 0) {
                detail.postValue(it.data)
            } else {
                detail.postValue(null)
                error.postValue(it.message)
            }
        }
    }
}
