/*
 * Reports the system's default time-zone id and its current UTC offset in seconds, counting
 * daylight saving when active.
 */
package unnamed

import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object TimeZoneInfo {

    fun getTimeZoneId(): String = ZoneId.systemDefault().id

    fun getTimeZoneOffset() = Calendar.getInstance().timeZone.run {
        val millisecondsOffset =
            if (inDaylightTime(Date())) rawOffset + dstSavings else rawOffset
        millisecondsOffset / 1000
    }
}
