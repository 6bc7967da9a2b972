/*
 * Unit tests for FileUtils and SizeUtils. The copy test waits on a latch because the result
 * arrives through a callback, and checks that copying a file that does not exist reports
 * onFileFail. The size test checks that exactly 1024 cubed bytes is still written in megabytes, as
 * 1024.0M.
 */
package com.renrador.generalutils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class FileUtilsTest {

    @Test
    fun copyOfAMissingFileReportsFailure() {
        val dir = File(System.getProperty("java.io.tmpdir"), "file-utils-test").apply { mkdirs() }
        val done = CountDownLatch(1)
        var result = ""
        FileUtils.copy(File(dir, "missing.jk"), File(dir, "copy.jpg"), object : FileUtils.OnFileInter {
            override fun onFileSuc(uri: String) { result = "copied"; done.countDown() }
            override fun onFileFail() { result = "failed"; done.countDown() }
        })
        // await returns false if neither callback ran within five seconds, which fails the test
        // before the result is read.
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals("failed", result)
    }

    @Test
    fun sizesOfAGibibyteAndMoreKeepTheirWholeMegabytes() {
        assertEquals("1024.0M", SizeUtils.getSize(1024L * 1024 * 1024))
    }
}
