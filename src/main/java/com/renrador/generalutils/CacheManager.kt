/*
 * Measures and empties the app's cache directories. The internal cache is always included, and the
 * external cache only while external storage reports mounted. getTotalCacheSize adds up bytes
 * through getFolderSize and formats the total with getFormatSize, while clearAllCache removes both
 * trees through deleteDir.
 */
package com.renrador.generalutils

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal

class CacheManager {

    // 计算缓存的大小
    fun getTotalCacheSize(context: Context): String {
        var cacheSize = getFolderSize(context.getCacheDir())
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            // This is the same mounted check as in clearAllCache, so the size covers exactly the
            // directories that clearing removes.
            cacheSize += getFolderSize(context.getExternalCacheDir()!!)
        }
        return getFormatSize(cacheSize.toDouble())
    }

    // 清除所有缓存
    fun clearAllCache(context: Context) {
        // deleteDir removes the cache directory itself as well as its contents, and its boolean
        // result is ignored here.
        deleteDir(context.getCacheDir())
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.getExternalCacheDir()!!)
        }
    }

    /**
     * Deletes depth first because File.delete removes only empty directories. The first child that
     * fails makes it return false at once, leaving the remaining entries in place.
     */
    private fun deleteDir(dir: File): Boolean {
        if (dir.isDirectory) {
            val children = dir.list()
            for (i in children) {
                val success = deleteDir(File(dir, i))
                if (!success) {
                    return false
                }
            }
        }
        return dir.delete()
    }


    fun getFolderSize(file: File): Long {
        var size: Long = 0
        // Any exception ends the walk and is printed, and the bytes counted so far are returned.
        try {
            val fileList = file.listFiles()
            for (i in fileList.indices) {
                // 如果下面还有文件
                if (fileList[i].isDirectory) {
                    size += getFolderSize(fileList[i])
                } else {
                    size += fileList[i].length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * 格式化单位
     */
    fun getFormatSize(size: Double): String {
        // Each step divides by 1024 and stops at the first unit below 1, with two decimals rounded
        // half up. For example, 1536 bytes gives "1.50K", 3145728 gives "3.00M", and anything
        // under 1024 bytes gives "0K".
        val kiloByte = size / 1024
        if (kiloByte < 1) {
            return "0K"
        }

        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            val result1 = BigDecimal(kiloByte.toString())
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K"
        }

        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            val result2 = BigDecimal(megaByte.toString())
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M"
        }

        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            val result3 = BigDecimal(gigaByte)
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB"
        }
        val result4 = BigDecimal(teraBytes)
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB"
    }

}
