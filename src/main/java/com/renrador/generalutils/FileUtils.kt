/*
 * Copies files and registers images and videos with MediaStore on new background threads,
 * reporting outcomes through the OnFileInter and OnSave callbacks. Those callbacks therefore run
 * on the worker thread, not the caller's. copy streams one file into another. saveToPic decodes an
 * image, inserts a MediaStore image row, writes the bitmap as JPEG into it and then updates its
 * size. saveToVideo inserts a video row only after MediaPlayer accepts the file. Each call starts
 * its own thread and returns at once.
 */
package com.renrador.generalutils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.provider.MediaStore
import java.io.File
import java.io.IOException
import java.io.OutputStream

object FileUtils {
    fun copy(source:File,target:File,onFile:OnFileInter){
        object : Thread(){
            override fun run() {
                super.run()
                //新建文件输入流
                val input = try { source.inputStream() } catch (e: Exception) {
                    e.printStackTrace()
                    onFile.onFileFail()
                    return
                }
                //新建文件输出流
                val output = try { target.outputStream() } catch (e: Exception) {
                    e.printStackTrace()
                    // The input stream is already open here, so it is closed before giving up.
                    input.close()
                    onFile.onFileFail()
                    return
                }
                try {
                    //缓冲数组
                    var b = ByteArray(1024)
                    // read returns -1 at end of stream, which ends the loop. For example, a
                    // 2500-byte file is written in chunks of 1024, 1024 and 452 bytes.
                    var flen = input.read(b)
                    while (flen > 0){
                        output.write(b, 0, flen)
                        flen = input.read(b)
                    }
                    // Success is reported before the streams are closed in finally.
                    onFile.onFileSuc(target.absolutePath)
                }catch (e:Exception){
                    e.printStackTrace()
                    onFile.onFileFail()
                }finally {
                    //关闭流
                    try {
                        input.close()
                        output.close()
                    }catch (e:IOException){
                        e.printStackTrace()
                    }
                }
            }
        }.start()
    }

    fun saveToPic(context: Context,bmPath:String,onSave:OnSave? =null) {
        object : Thread(){
            override fun run() {
                super.run()
                // Decoding confirms that the file is a readable image and supplies the width and
                // height for the row. A null bitmap reports false.
                val bitmap = BitmapFactory.decodeFile(bmPath)
                if (bitmap == null) {
                    onSave?.onSaveSuc(false)
                    return
                }
                val date:Long = System.currentTimeMillis();
                val values = ContentValues()
                val contextResolve = context.contentResolver
                values.put(MediaStore.MediaColumns.DATA,bmPath)
                values.put(MediaStore.MediaColumns.TITLE,bmPath.split("/").last())
                values.put(MediaStore.MediaColumns.DISPLAY_NAME,bmPath.split("/").last())
                values.put(MediaStore.Images.ImageColumns.DATE_TAKEN,date)
                // DATE_TAKEN holds milliseconds while DATE_ADDED and DATE_MODIFIED hold seconds,
                // hence the division by 1000.
                values.put(MediaStore.Images.ImageColumns.DATE_ADDED,date/1000)
                values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED,date/1000)
                values.put(MediaStore.Images.ImageColumns.MIME_TYPE,"image/jpeg")
                values.put(MediaStore.Images.ImageColumns.WIDTH,bitmap.width)
                values.put(MediaStore.Images.ImageColumns.HEIGHT,bitmap.height)
                val insertUri = contextResolve.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values)
                if (insertUri != null){
                    var outputStream: OutputStream? = contextResolve.openOutputStream(insertUri)
                    // Re-encodes the bitmap as JPEG at quality 100 into the new content URI,
                    // whatever the source file's format.
                    bitmap.compress(Bitmap.CompressFormat.JPEG,100,outputStream!!)
                    outputStream?.flush()
                    outputStream?.close()
                    // Clearing the values makes the update below change only the size column,
                    // which is taken from the source file on disk.
                    values.clear()
                    values.put(MediaStore.Video.VideoColumns.SIZE, File(bmPath).length());
                    //更新文件大小
                    contextResolve.update(insertUri, values, null, null);
                }
                onSave?.onSaveSuc(true);
            }
        }.start()
    }

    fun saveToVideo(context: Context,videoPath:String,onSave:OnSave? =null) {
        object : Thread(){
            override fun run() {
                super.run()
                val video = File(videoPath)
                val player = MediaPlayer()
                try {
                player.setDataSource(videoPath)
                // The row is inserted only from this listener, after the player has accepted the
                // file. The listener is set before prepare so that it is already in place.
                player.setOnPreparedListener(MediaPlayer.OnPreparedListener {
                    val values = ContentValues()
                    val contentResolver: ContentResolver = context.getContentResolver()
                    values.put(MediaStore.Video.VideoColumns.TITLE,video.name)
                    values.put(MediaStore.Video.VideoColumns.DISPLAY_NAME,video.name)
                    values.put(MediaStore.Video.VideoColumns.DATA,videoPath)
                    values.put(MediaStore.Video.VideoColumns.DATE_TAKEN,System.currentTimeMillis())
                    values.put(MediaStore.Video.VideoColumns.DATE_ADDED,System.currentTimeMillis()/1000)
                    values.put(MediaStore.Video.VideoColumns.DATE_MODIFIED,System.currentTimeMillis()/1000)
                    values.put(MediaStore.Video.VideoColumns.MIME_TYPE,"video/mp4")
                    values.put(MediaStore.Video.VideoColumns.SIZE, video.length());
                    contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                    onSave?.onSaveSuc(true)
                })
                // Synchronous prepare on this worker thread. It throws on failure, and then onSave
                // reports false.
                player.prepare()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The player is released only on this failure path.
                    player.release()
                    onSave?.onSaveSuc(false)
                }
            }
        }.start()
    }

    interface OnFileInter {
        fun onFileSuc(uri:String)
        fun onFileFail()
    }

    /**
     * A single callback carries both outcomes through its flag.
     */
    interface OnSave {
        fun onSaveSuc(isSuc:Boolean)
    }
}
