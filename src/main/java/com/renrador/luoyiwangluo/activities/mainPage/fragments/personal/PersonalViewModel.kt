/*
 * Holds the user's name as LiveData for the personal page binding, posting the current name once
 * at creation; the fragment posts again on resume.
 */
package com.renrador.luoyiwangluo.activities.mainPage.fragments.personal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renrador.luoyiwangluo.application.AppHolder

class PersonalViewModel : ViewModel() {
    private val model = PersonalModel()
    val name: MutableLiveData<String> = MutableLiveData()

    init {
        name.postValue(AppHolder.currentUser?.name)
    }
}
