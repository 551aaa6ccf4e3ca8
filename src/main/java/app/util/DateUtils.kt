package app.util

import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Stateless helpers that use the default time zone and locale.
 */
class DateUtils {

    // Returns the number of whole days from currentDate (or the current date if currentDate is not specified) until the given date in milliseconds
    fun daysBetween(
        date: Long,
        currentDate: Instant = Instant.now()
    ): Long {
        // Counts whole 24-hour units, truncated toward zero: 36 hours gives 1, and minus 36 gives
        // minus 1.
        return currentDate.until(Instant.ofEpochMilli(date), ChronoUnit.DAYS)
    }


    fun formatDate(dateToFormat: Long): String {
        // The month name is localized.
        return SimpleDateFormat("d MMM, yyyy", Locale.getDefault()).format(dateToFormat)
    }


    fun add31Days(date: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date
        // A calendar add, so across a DST change the result may not be exactly 31 × 24 hours.
        calendar.add(Calendar.DAY_OF_MONTH, 31)
        return calendar.timeInMillis
    }
}
