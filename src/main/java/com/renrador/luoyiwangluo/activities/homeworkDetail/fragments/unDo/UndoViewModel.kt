/*
 * Holds the paging state and the job id that UndoFragment sets. It also turns each list response
 * into LiveData updates: rows go to refresh, the spinner result goes to loadOrRefresh, and the
 * empty placeholder goes to showNone and noneValue. Paging is corrected here: currentPage is moved
 * back one when a page fails or a later page comes back empty.
 */
package com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.unDo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.renrador.luoyiwangluo.dataBeans.Entity2517
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.network.commonRetrofit.APIResponse

class UndoViewModel : ViewModel(){
    private val model = UndoModel()
    var currentPage = 1
    /**
     * Each request asks for 10 rows.
     */
    val pageSize = 10
    val showNone = MutableLiveData<DataBinding.Visible>()
    val noneValue = MutableLiveData<String>()
    var teacherCourseJobId = Long.MAX_VALUE
    val refresh = MediatorLiveData<List<Entity2517.UserListItem>>()
    val loadOrRefresh = MutableLiveData<Boolean>()
    fun getList(){
        // Each call adds the newly returned LiveData as another source of refresh. The observer
        // posts results itself instead of forwarding the response.
        refresh.addSource(model.getList(teacherCourseJobId,pageSize,currentPage), Observer {
            // A code of 0 reports success to the spinner even when data is null.
            if(it.code==0){
                loadOrRefresh.postValue(true)

                val data = it.data
                if(data != null){
                    if(data.userList.isNullOrEmpty()){
                        // An empty first page means every student has submitted, so the
                        // placeholder is shown instead of a list, and the old rows are cleared.
                        if(currentPage==1){
                            refresh.postValue(emptyList())
                            showNone.postValue(DataBinding.Visible.Visible)
                            noneValue.postValue("全部已交")
                        }else{
                            // nothing on this page, step back to the last loaded one
                            currentPage -=1
                            showNone.postValue(DataBinding.Visible.Gone)

                        }

                    }else{
                        refresh.postValue(data.userList)
                        showNone.postValue(DataBinding.Visible.Gone)

                    }
                }
            }else{
                // On failure the page rolls back, so a failed page 3 leaves currentPage at 2 and
                // the next load-more asks for page 3 again.
                loadOrRefresh.postValue(false)
                currentPage -=1
            }
        })
    }
    fun askFor(
        teacherCourseJobId: Long,
        userId: Long
    ): LiveData<APIResponse<EntitySimple>>{
        // Passes straight through to the model, and the fragment observes the result.
        return model.askFor(teacherCourseJobId,userId)
    }
}
