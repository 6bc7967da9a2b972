/*
 * Exit hook for the image viewer. When a photo page reports exit, it hides the image pager by
 * setting the activity view model's showImages to Gone, reaching the activity through the observer
 * it was given.
 */
package com.renrador.luoyiwangluo.activities.mainPage

import com.renrador.luoyiwangluo.dataBeans.Entity3201
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.luoyiwangluo.tools.popup.OnImageExit

class ImageExitAction(private val item: Entity3201.ForumData.Content.PictureBean,
                      private val adapter: PagerAdapter,
                      private val observer: InitViewModelObserver,
                      private val location: IntArray?,
                      private val size: IntArray?,
                      private val listArray:ArrayList<Entity3201.ForumData.Content.PictureBean>
                      ):OnImageExit {
    override fun onExit() {
        // postValue hands the change to the main thread, so onExit may run on any thread.
        observer.activity.viewModel.showImages.postValue(DataBinding.Visible.Gone)
    }

}
