/*
 * Backs the school-binding screen by holding LiveData for layout state (status-bar height,
 * visibility of the school list, a chosen flag) and by turning three calls on BindSchoolModel into
 * MediatorLiveData results. getSchools, bindSchool and loginToken each add the LiveData returned
 * by the model as a new source of their mediator. Each APIResponse that source emits is converted
 * into a list, a boolean or a user update. A mediator only forwards its sources while it has an
 * active observer, so the view must observe schools, binded and loginSuc for these requests to
 * deliver results.
 */
package com.renrador.luoyiwangluo.activities.bindSchool

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.renrador.generalutils.LywlSpOperator
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1203
import com.renrador.luoyiwangluo.dataBeans.Entity1301
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.dataBeans.database.User
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.network.commonRetrofit.APIResponse

class BindSchoolViewModel : BaseViewModel() {
    var wanted: Entity1203.SchoolBean? = null
    private val model: BindSchoolModel = BindSchoolModel(this)
    val topHeight: MutableLiveData<Int> = MutableLiveData()
    val showSchools: MutableLiveData<DataBinding.Visible> = MutableLiveData()
    var isChoosen: MutableLiveData<Boolean> = MutableLiveData()
    val schools: MediatorLiveData<ArrayList<Entity1203.SchoolBean>>
    val binded: MediatorLiveData<Boolean>
    val loginSuc: MediatorLiveData<Boolean>


    /**
     * postValue hands each value to the main thread, so observers receive these starting values on
     * a later frame, not during construction.
     */
    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        showSchools.postValue(DataBinding.Visible.Gone)
        isChoosen.postValue(false)
        // The three mediators are declared without initializers and must be assigned here before
        // any of the request methods add sources to them.
        schools = MediatorLiveData()
        binded = MediatorLiveData()
        loginSuc = MediatorLiveData()
    }

    fun getSchools(nameLike: String) {
        schools.addSource(
            model.getSchools(nameLike),
            object : Observer<APIResponse<Entity1301>> {
                override fun onChanged(response: APIResponse<Entity1301>) {
                    // A missing data body or a missing school list posts null instead of an empty
                    // list, so observers of schools must handle null.
                    val schoolList = response.data?.schoolList
                    if (schoolList != null) {
                        // The results are copied into a new ArrayList so that the value matches
                        // the mediator's ArrayList type.
                        schools.postValue(ArrayList<Entity1203.SchoolBean>().apply {
                            addAll(
                                schoolList
                            )
                        })
                    } else {
                        schools.postValue(null)
                    }
                }
            })
    }

    fun bindSchool(schoolCode: String) {
        binded.addSource(
            model.bindSchool(schoolCode),
            object : Observer<APIResponse<EntitySimple>> {
                override fun onChanged(response: APIResponse<EntitySimple>) {

                    // Only code 0 counts as success, and every other code posts false.
                    binded.postValue(response.code == 0)
                }
            })
    }

    fun loginToken() {
        loginSuc.addSource(
            model.loginToken(),
            object : Observer<APIResponse<Entity1203>> {
                override fun onChanged(response: APIResponse<Entity1203>) {
                    if (response.code == 0) {
                        //登录成功
                        val data: Entity1203? = response.data
                        if (data != null) {
                            val user: User? = AppHolder.currentUser
                            // Copies the response into the current user, stores the user's id
                            // under "USER"/"USER_ID", and only then posts true. A successful
                            // response with no data, or with no current user, posts nothing at
                            // all.
                            user?.apply {
                                setAll(data)
                                LywlSpOperator.getInstance().write("USER", "USER_ID", user.id)
                                loginSuc.postValue(true)
                            }

                        }
                    } else {
                        loginSuc.postValue(false)
                    }
                }

            }
        )
    }
}
