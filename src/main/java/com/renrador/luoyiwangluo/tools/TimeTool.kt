/*
 * Turns TimeBean timestamps into short display strings and compares or reformats date strings.
 * dataText reads the current clock in GMT+8 into a TimeBean and uses isToday and isSameYear to
 * pick one of four outputs. TimeBean fields follow the java.util.Date convention: year minus 1900
 * and month counted from 0. The compareTime and changeFormat helpers parse with SimpleDateFormat
 * and let ParseException escape to the caller.
 */
package com.renrador.luoyiwangluo.tools

import com.renrador.luoyiwangluo.dataBeans.TimeBean

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object TimeTool {
    fun dataText(timeBean: TimeBean): String {
        val currentMillion = System.currentTimeMillis()
        val utilDate = Date(currentMillion)
        val cal = Calendar.getInstance()
        cal.timeZone = TimeZone.getTimeZone("GMT+8:00")
        cal.setTime(utilDate)
        // Year and month are stored in the same offset form as timeBean, so isToday and isSameYear
        // can compare the two field by field.
        val currentTime = TimeBean().apply {
            time = currentMillion
            month = cal.get(Calendar.MONTH)
            date = cal.get(Calendar.DATE)
            day = date - 1
            year = cal.get(Calendar.YEAR) - 1900
            hours = cal.get(Calendar.HOUR_OF_DAY)
            minutes = cal.get(Calendar.MINUTE)
            seconds = cal.get(Calendar.SECOND)
            timezoneOffset = -480
        }

        if (isToday(currentTime, timeBean)) {
            // Difference in seconds of the day, for example 14:05:30 now and 13:50:10 stored gives
            // 50730 − 49810 = 920.
            val dis = currentTime.seconds + currentTime.minutes * 60L + currentTime.hours * 60 * 60L - (timeBean.seconds + timeBean.minutes * 60L + timeBean.hours * 60 * 60L)
            if (dis < 60) {
                return "刚刚"
            } else if (dis < 60 * 60) {
                // With 920 seconds, 920 / 60 gives "15 分钟前"; the % 60 has no effect here because
                // dis is already below 3600.
                return "${dis / 60 % 60} 分钟前"
            } else {
                val hoursStr = String.format("%02d", timeBean.hours)
                val minutesStr = String.format("%02d", timeBean.minutes)

                return "$hoursStr:$minutesStr";
            }
        } else if (isSameYear(currentTime, timeBean)) {
            val monthStr = String.format("%02d", timeBean.month + 1)
            val dateStr = String.format("%02d", timeBean.date)
            val hoursStr = String.format("%02d", timeBean.hours)
            val minutesStr = String.format("%02d", timeBean.minutes)

            return "$monthStr-$dateStr $hoursStr:$minutesStr"
        } else {
            // Adds 1900 back to recover the full calendar year.
            val yearStr = String.format("%04d", timeBean.year + 1900)
            val monthStr = String.format("%02d", timeBean.month + 1)
            val dateStr = String.format("%02d", timeBean.date)
            val hoursStr = String.format("%02d", timeBean.hours)
            val minutesStr = String.format("%02d", timeBean.minutes)

            return "$yearStr-$monthStr-$dateStr $hoursStr:$minutesStr"
        }
    }

    fun isToday(
        currentMillions: TimeBean,
        historyTime: TimeBean,
    ): Boolean {
        return currentMillions.year == historyTime.year
            && currentMillions.month == historyTime.month
            && currentMillions.date == historyTime.date
    }

    fun isSameYear(
        currentMillions: TimeBean,
        historyTime: TimeBean,
    ): Boolean {
        return currentMillions.year == historyTime.year
    }

    @Throws(ParseException::class)
    fun compareTime(orient: String, toData: String, format: String): Boolean {
        val sdf = SimpleDateFormat(format)
        // A null parse result counts as 0 ms; malformed text throws ParseException instead.
        return (sdf.parse(toData)?.time ?: 0L) - (sdf.parse(orient)?.time ?: 0L) > 0L // true为以前的时间
    }

    @Throws(ParseException::class)
    fun compareTime(orient: Long, toData: String, format: String): Boolean {
        val sdf = SimpleDateFormat(format)
        // The millisecond time is first formatted with the pattern, so anything finer than the
        // pattern is lost; with "yyyy-MM-dd", only the date is compared.
        return compareTime(sdf.format(Date(orient)), toData, format) // true为以前的时间
    }


    @Throws(ParseException::class)
    fun changeFormat(dataString: String, orFormat: String, destFormat: String): String {
        val sframe = SimpleDateFormat(orFormat)
        val dframe = SimpleDateFormat(destFormat)
        // If parse returns null, the input is returned unchanged.
        val date: Date = sframe.parse(dataString) ?: return dataString
        return dframe.format(date.time)
    }
}
