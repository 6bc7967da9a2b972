/*
 * Empty view model that lets this player activity complete BaseActivity's view model setup.
 */
package com.renrador.luoyiwangluo.activities.liveVideoPlayer

import com.renrador.mvvm.BaseViewModel

class LiveVideoPlayerViewModel: BaseViewModel() {


}
