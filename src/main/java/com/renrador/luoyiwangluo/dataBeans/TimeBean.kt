package com.renrador.luoyiwangluo.dataBeans

/**
 * A date as the server sends it, in java.util.Date's bean form: time in milliseconds, year minus
 * 1900, month from 0, day the weekday.
 */
class TimeBean {
    var time: Long = 0
    var year = 0
    var month = 0
    var date = 0
    var day = 0
    var hours = 0
    var minutes = 0
    var seconds = 0
    /**
     * Minutes, positive west of UTC: UTC+8 gives -480.
     */
    var timezoneOffset = 0
}
