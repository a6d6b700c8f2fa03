package app.converters

import androidx.room.TypeConverter

object StringListConverter {
    @TypeConverter
    fun join(strings: List<String?>?): String? {
        return strings?.joinToString(",")
    }

    @TypeConverter
    fun split(concatenatedStrings: String?): List<String>? {
        // Elements must not contain commas, because reading splits on every comma. An empty
        // string is an empty list.
        return concatenatedStrings?.let { if (it.isEmpty()) emptyList() else it.split(",") }
    }
}
