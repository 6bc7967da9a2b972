/*
 * Doodle view listener for MainBoradActivity. onReady builds the views, sets the default pen,
 * shape, color and size, then attaches any items the activity is holding. onSaved writes the
 * bitmap as a JPEG into the app's external pictures directory and passes the path to
 * FileUtils.saveToPic, whose DoodleSavedListener shows a toast and closes the board. The callback
 * argument of onSaved is never run.
 */
package com.renrador.luoyiwangluo.activities.minBorad

import android.graphics.Bitmap
import android.os.Environment

import androidx.core.content.ContextCompat

import cn.hzw.doodle.DoodlePen
import cn.hzw.doodle.DoodleShape
import cn.hzw.doodle.IDoodleListener
import cn.hzw.doodle.core.IDoodle

import com.renrador.generalutils.FileUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.LywlApplication

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.UUID

class InitDoodleListener internal constructor(val activity: MainBoradActivity) : IDoodleListener {

    override fun onSaved(doodle: IDoodle?, doodleBitmap: Bitmap?, callback: Runnable?) {
        doodleBitmap?.let {
            var saveDir = LywlApplication.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            // getExternalFilesDir can return null, in which case the directory is not created and
            // the File below resolves against the filename alone.
            if (saveDir != null && !saveDir.exists()) {
                saveDir.mkdirs()
            }
            // A random UUID without its dashes gives a 32-character name, so each save writes a
            // new file.
            val filename = UUID.randomUUID().toString().replace("-", "") + ".jpg"
            val file = File(saveDir, filename)
            var fout: OutputStream
            // Any exception from writing the file or from saveToPic is caught and dropped, so a
            // failed save shows no message and the board stays open.
            try {
                fout = FileOutputStream(file)
                it.compress(Bitmap.CompressFormat.JPEG, 90, fout)
                fout.flush()
                fout.close()

                FileUtils.saveToPic(activity.context, file.absolutePath, DoodleSavedListener(this))

            } catch (e: Exception) {
            }
        }
    }

    override fun onReady(doodle: IDoodle?) {
        activity.initAllView()

        activity.viewModel.penType.postValue(DoodlePen.BRUSH)
        activity.viewModel.changeType(DoodleShape.HAND_WRITE)
        activity.viewModel.changeColor(ContextCompat.getColor(activity.context, R.color.doodle_red))
        activity.viewModel.changeSize(8)


        activity.items?.let { items ->
            items.forEach {
                it.setDoodle(activity.doodleView as IDoodle)
                activity.doodleView?.addItem(it)
            }

            // Cleared after attaching so the same items are not added twice if onReady runs again.
            activity.items = null
        }



    }
}
