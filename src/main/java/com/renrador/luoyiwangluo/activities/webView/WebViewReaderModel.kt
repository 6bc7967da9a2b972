/*
 * Empty model for the web reader screen; only passes onEvent upward.
 */
package com.renrador.luoyiwangluo.activities.webView

import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent

class WebViewReaderModel(onEvent: OnEvent) : BaseModel(onEvent) {

}
