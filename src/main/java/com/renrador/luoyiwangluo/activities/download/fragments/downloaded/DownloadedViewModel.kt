/*
 * View model whose only work is creating and holding a DownloadedModel.
 */
package com.renrador.luoyiwangluo.activities.download.fragments.downloaded

import androidx.lifecycle.ViewModel

class DownloadedViewModel : ViewModel() {
    private val model: DownloadedModel
    init {
        model = DownloadedModel()
    }
}
