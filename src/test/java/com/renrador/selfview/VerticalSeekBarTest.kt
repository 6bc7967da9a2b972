/*
 * Checks, under Robolectric, that VerticalSeekBar keeps defaultSize inside the countMin–countMax
 * range.
 */
package com.renrador.selfview

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VerticalSeekBarTest {

    @Test
    fun defaultSizeIsClampedToTheRange() {
        val bar = VerticalSeekBar(RuntimeEnvironment.getApplication())
        // The range is set first, so each assignment below is checked against 1..10: 20 should
        // read back as 10, -3 as 1, and 5 unchanged.
        bar.countMin = 1
        bar.countMax = 10
        bar.defaultSize = 20
        assertEquals(10, bar.defaultSize)
        bar.defaultSize = -3
        assertEquals(1, bar.defaultSize)
        bar.defaultSize = 5
        assertEquals(5, bar.defaultSize)
    }
}
