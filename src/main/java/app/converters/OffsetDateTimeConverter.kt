/*
 * Room type converter for OffsetDateTime; it passes values in both directions to the
 * OffsetDateTimeMapper given to its constructor.
 */
package app.converters

import androidx.room.TypeConverter
import app.time.OffsetDateTimeMapper
import java.time.OffsetDateTime

class OffsetDateTimeConverter(private val offsetDateTimeMapper: OffsetDateTimeMapper) {
    @TypeConverter
    fun parse(s: String?): OffsetDateTime? = offsetDateTimeMapper.parse(s)

    @TypeConverter
    fun format(time: OffsetDateTime?): String? = offsetDateTimeMapper.format(time)
}
