/*
 * Holds the LiveData fields the class screen binds to, seeding them in init through postValue. It
 * sends the join request through ClassOutModel and reduces each response to a Boolean in entered,
 * which the activity observes.
 */
package com.renrador.luoyiwangluo.activities.classesOut

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils

class ClassOutViewModel: BaseViewModel(){
    private val model = ClassOutModel(this)
    val className = MutableLiveData<String>()
    val requiredText = MutableLiveData<String>()
    val popu = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val height = MutableLiveData<Int>()
    /**
     * Long.MAX_VALUE stays in place until the activity copies in the parsed class's id.
     */
    var classId:Long = Long.MAX_VALUE
    val entered = MediatorLiveData<Boolean>()

    init {
        className.postValue("")
        requiredText.postValue(LywlApplication.getAppContext().getString(R.string.ask_for_enter_class))
        popu.postValue("人气：")
        description.postValue("")
        height.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.getAppContext()))
    }
    fun doEnterIntoClass(content:String){
        // Each call attaches a new source to entered. schoolCode falls back to 0 when there is no
        // current user.
        entered.addSource(model.require(classId,content,AppHolder.getCurrentUser()?.schoolCode
            ?:0),{
            // Code 0 maps to true. Code -1 first toasts the server message and then also maps to
            // true. Every other code maps to false.
            if(it.getCode()==0){
                entered.postValue(true)
            }else if(it.getCode() == -1){
                showToast(it.getMessage())
                entered.postValue(true)
            }else{
                entered.postValue(false)
            }
        })
    }
}
