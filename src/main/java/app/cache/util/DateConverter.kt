/*
 * Room type converters that store Date as epoch-millisecond Long values and pass null through
 * unchanged in both directions.
 */
package app.cache.util

import androidx.room.TypeConverter
import java.util.Date

object DateConverter {
    @TypeConverter
    fun toDate(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? {
        return date?.time
    }
}
