/*
 * Declares an empty view model that adds nothing to BaseViewModel.
 */
package com.renrador.luoyiwangluo.activities.mainPage.fragments.bookShelf

import com.renrador.mvvm.BaseViewModel

class BookShelfViewModel() : BaseViewModel() {
}
