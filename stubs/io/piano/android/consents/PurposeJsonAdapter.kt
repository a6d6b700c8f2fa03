// Stand-in for the Piano consents SDK (not served): lets the app's calls run; keeps consents in memory only.
package io.piano.android.consents

import app.consent.Purpose
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/** Writes a purpose as its alias and reads it back from the alias. */
object PurposeJsonAdapter : JsonAdapter<Purpose>() {
    private val predefined = listOf(Purpose.amPurpose, Purpose.cpPurpose, Purpose.adPurpose, Purpose.prPurpose)

    override fun fromJson(reader: JsonReader): Purpose {
        val alias = reader.nextString()
        return predefined.firstOrNull { it.alias == alias } ?: Purpose.createCustom(alias)
    }

    override fun toJson(writer: JsonWriter, value: Purpose?) {
        writer.value(value?.alias)
    }
}
