/*
 * Room type converter that stores a Date as epoch milliseconds, keeping nulls null.
 */
package app.converters

import androidx.room.TypeConverter
import java.util.Date

object DateLongConverter {
    @TypeConverter
    fun toLong(date: Date?): Long? = date?.time

    @TypeConverter
    fun toDate(value: Long?): Date? = value?.let { Date(it) }
}
