/*
 * Room type converter that stores a List<Int> as one comma-separated string, for example [1,2,3]
 * as "1,2,3".
 */
package app.converters

import androidx.room.TypeConverter

object IntListConverter {
    @TypeConverter
    fun join(strings: List<Int>?): String? {
        return strings?.joinToString(",")
    }

    @TypeConverter
    fun split(concatenatedStrings: String?): List<Int>? {
        // Empty pieces are dropped, so "" becomes an empty list; a non-numeric piece throws
        // NumberFormatException.
        return concatenatedStrings?.let { it.split(",").filter { it.isNotEmpty() }.map { it.toInt() } }
    }
}
