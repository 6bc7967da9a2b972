/*
 * Passes each article page request to InforModel and returns a new LiveData per call, which the
 * fragment observes separately.
 */
package com.renrador.luoyiwangluo.activities.information.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.renrador.luoyiwangluo.dataBeans.Entity2402
import com.renrador.network.commonRetrofit.APIResponse

class InforViewModel: ViewModel() {

    private val model=InforModel()


    fun getInfoDetail(id:Long,currentPage: Int, pageSize: Int):LiveData<APIResponse<Entity2402>>{
        return  model.getInfoDetail(id, currentPage, pageSize)
    }

}
