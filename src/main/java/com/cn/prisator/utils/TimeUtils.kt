/*
 * Static helpers that turn Unix timestamps into text, read the current date and time, and compute
 * calendar facts such as leap years, month lengths and Sunday counts. Most formatters take whole
 * seconds as a String or Int and multiply by 1000L to build a Date, while getTimeToStr and the
 * getCurrent* splitters take milliseconds. Every method that formats or parses builds its own
 * SimpleDateFormat, so no formatter is shared between calls. All but dateUTCToMillis use the
 * device's default time zone. getSundays relies on getDays, which relies on isLeap.
 */
package com.cn.prisator.utils

import android.text.TextUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {

    /**
     * 时分秒
     * @param time
     * @return
     */
    fun Hourmin(time: String): String {
        val mTime = SimpleDateFormat("HH:mm:ss")
        // toInt throws NumberFormatException for non-digit text or values beyond Int range, and
        // the same holds for the other String-taking formatters below; multiplying by 1000L makes
        // the product a Long, so the millisecond value cannot overflow.
        val times = time.toInt()
        return mTime.format(Date(times * 1000L))
    }

    /**
     * 年月
     * @param time
     * @return
     */
    fun YearMon(time: String): String {
        val mTime = SimpleDateFormat("yyyy年MM月")
        val times = time.toInt()
        return mTime.format(Date(times * 1000L))
    }

    /**
     * 月日
     * @param time
     * @return
     */
    fun MonthDay(time: String): String {
        val mTime = SimpleDateFormat("MM月dd日")
        val times = time.toInt()
        return mTime.format(Date(times * 1000L))
    }

    /**
     * 新的完整时间组合英文
     * @param time
     * @return
     */
    fun MonthEnglishDay(time: Int): String {
        val mTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Int times 1000L is computed as Long, so any Int second count converts without overflow.
        return mTime.format(Date(time * 1000L))
    }


    /**
     * 新的完整时间组合英文
     * @param time
     * @return
     */
    fun MonthEnglishDay(time: String): String {
        val mTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val times = time.toInt()
        return mTime.format(Date(times * 1000L))
    }

    /**
     * 新的完整时间组合英文
     * @param time
     * @return
     */
    fun MonthEnglish(time: Int): String {
        val mTime = SimpleDateFormat("yyyy-MM-dd")
        return mTime.format(Date(time * 1000L))
    }


    /**
     * @return 10位时间戳
     */
    fun getTime10(): String {
        // Integer division drops the milliseconds, giving whole seconds since the epoch as text.
        return (System.currentTimeMillis() / 1000).toString()
    }

    /**
     * @return 13位时间戳
     */
    fun getTime(): Long {
        return System.currentTimeMillis()
    }

    /**
     * 年月日时
     * @param time
     * @return
     */
    fun YMDHMS(time: String): String {
        val mTime = SimpleDateFormat("yyyy年MM月dd日HH:mm:ss")
        val times = time.toInt()
        return mTime.format(Date(times * 1000L))
    }

    /**
     * 当前年月
     * @param
     * @return
     */
    fun getNainYueDate(): String {
        val nowdate = Date()
        val format = SimpleDateFormat("yyyy-MM")
        return format.format(nowdate)
    }

    /**
     * 获取当前日期
     */
    fun getNowDate(): String {
        val nowdate = Date()
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(nowdate)
    }

    /**
     * 获取当前日期年份
     */
    fun getYear(): Int {
        val nowdate = Date()
        val format = SimpleDateFormat("yyyy").format(nowdate)
        // The year is read by formatting the current date with "yyyy" and parsing that text back
        // as an Int.
        return format.toInt()
    }

    /**
     * 获取当前月份
     */
    fun getMonth(): Int {
        val nowdate = Date()
        val format = SimpleDateFormat("MM").format(nowdate)
        return format.toInt()
    }


    /**
     * 判断是否是闰年
     * @param year
     * @return
     */
    fun isLeap(year: Int): Boolean {
        // Example: 1900 divides by 100 but not by 400, so it is false; 2000 divides by 400, so it
        // is true; 2024 divides by 4 and not by 100, so it is true.
        if (year % 100 == 0 && year % 400 == 0 || year % 100 != 0 && year % 4 == 0) {
            return true
        }
        return false
    }

    /**
     * @param time
     * @return
     */
    fun getTimeToStr(time: String): String {
        if (TextUtils.isEmpty(time)) return ""
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Unlike the second-based formatters, the input here is already in milliseconds and is
        // read with toLong; non-numeric text throws NumberFormatException.
        return formatter.format(Date(time.toLong()))
    }

    /**
     * 根据时间获取是星期几
     *
     * @param dateTime 时间，为""时则获取当前时间
     * @return 星期几
     */
    fun getDayofWeek(dateTime: String): Int {
        // Calendar.getInstance starts at the current moment, so an unparseable dateTime leaves
        // today's weekday as the result.
        val cal = Calendar.getInstance()
        if (dateTime == "") {
            cal.time = Date(System.currentTimeMillis())
        } else {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            var date: Date? = null
            try {
                date = sdf.parse(dateTime)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            if (date != null) {
                cal.time = Date(date.time)
            }
        }
        // Calendar.DAY_OF_WEEK counts from 1 for Sunday to 7 for Saturday.
        return cal.get(Calendar.DAY_OF_WEEK)
    }


    /**
     * @Description 通过年份和月份判断该月的天数
     */
    fun getDays(year: Int, month: Int): Int {
        var days = 0
        val leap = isLeap(year)
        // month is 1-based; any value outside 1 to 12 matches no branch and returns 0.
        when (month) {
            1, 3, 5, 7, 8, 10, 12 -> days = 31
            4, 6, 9, 11 -> days = 30
            2 -> days = if (leap) 29 else 28
        }
        return days
    }


    /**
     * @Description 通过日历根据年份和月份判断出该月有几个星期天
     */
    fun getSundays(year: Int, month: Int): Int {
        val sdf = SimpleDateFormat("EEEE", Locale.CHINA)
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        // Calendar.MONTH is zero-based, so March (3) is stored as 2.
        calendar.set(Calendar.MONTH, month - 1)
        var count = 0
        // For an invalid month getDays returns 0, so the loop does not run and the count is 0.
        for (i in 1..getDays(year, month)) {
            calendar.set(Calendar.DAY_OF_MONTH, i)
            // The weekday name is printed and matched as Chinese text, whatever the default locale.
            if (sdf.format(calendar.time) == "星期日") {
                count++
            }
        }
        return count
    }


    /**
     * 获取时间戳
     *
     * @param time
     * @return
     */
    fun dateToTimeStamp(time: String?): String? {
        val sdr = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        try {
            // Any exception from parsing, including one caused by a null or malformed time, is
            // caught below and yields null.
            val date = sdr.parse(time)
            val str = date.time.toString()
            // Keeps the first 13 characters of the millisecond count; a count with fewer digits
            // makes substring throw, which also ends in null.
            return str.substring(0, 13)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 时间比较
     *
     * @param first 时间1
     * @param second 时间2
     * @return time1是否晚于time2
     */
    fun isDateOneBigger(first: String?, second: String?): Boolean {
        var isBigger = false
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var dt1: Date? = null
        var dt2: Date? = null
        try {
            dt1 = sdf.parse(first)
            dt2 = sdf.parse(second)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // Both strings must parse, because a failed parse leaves its Date null and the !! throws
        // NullPointerException; equal times leave isBigger false.
        if (dt1!!.time > dt2!!.time) {
            isBigger = true
        } else if (dt1.time < dt2.time) {
            isBigger = false
        }
        return isBigger
    }

    /**
     * 创建文件名
     */
    fun createCodeFileName(): String {
        val currentTime = Date(System.currentTimeMillis())
        // Minute precision, so two calls in the same minute give the same name; the text contains
        // a space and colons.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm")
        return formatter.format(currentTime)

    }


    /**
     * 获取当前时间戳
     */
    fun getCurrentTimeStamp(): String {
        return (System.currentTimeMillis() / 1000).toString()
    }


    fun dateUTCToMillis(time: String?): Long {
        // XXX requires an ISO offset such as Z or +08:00 at the end of the text.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX")
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        var date: Date?
        try {
            date = dateFormat.parse(time)
        } catch (e: ParseException) {
            date = null
            e.printStackTrace()
        }

        // Text that fails to parse reaches this !! with date null and throws NullPointerException,
        // so callers get no fallback value.
        return date!!.time
    }

    fun formatSeconds(time: Int): String {
        // Example: 3725 seconds gives hour 1, minute 2 and second 5, printed as "01:02:05"; 100
        // hours or more simply prints more digits.
        val hour = time / 3600// 时
        val minute = time % 3600 / 60// 分
        val second = time % 3600 % 60// 秒
        val hh = if (hour < 10) "0$hour" else hour
        val mm = if (minute < 10) "0$minute" else minute
        val ss = if (second < 10) "0$second" else second
        return "$hh:$mm:$ss"
    }

    fun getTime(date: Date?): String {//可根据需要自行截取数据显示
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)
    }

    fun getCurrentDays(timeDistance: Long): Int {
        // timeDistance is in milliseconds; whole days come from dividing by 86,400,000.
        return (timeDistance / (1000 * 60 * 60 * 24)).toInt()
    }

    fun getCurrentHour(timeDistance: Long): Int {
        // The remainder within a day is below 86,400,000, so toInt cannot overflow. Example:
        // 90,061,000 ms is 1 day, and its remainder of 3,661,000 gives hour 1 here, with minute 1
        // and second 1 in the two functions below.
        return (timeDistance % (1000 * 60 * 60 * 24)).toInt() / (1000 * 60 * 60)
    }

    fun getCurrentMinute(timeDistance: Long): Int {
        return (timeDistance % (1000 * 60 * 60 * 24)).toInt() % (1000 * 60 * 60) / (1000 * 60)
    }

    fun getCurrentSecond(timeDistance: Long): Int {
        return (timeDistance % (1000 * 60 * 60 * 24)).toInt() % (1000 * 60 * 60) % (1000 * 60) / 1000
    }

}
