// Stand-in for the Piano consents SDK (not served): lets the app's calls run; keeps consents in memory only.
package io.piano.android.consents

import app.consent.ConsentMode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/** Writes a consent mode as its alias and reads it back from the alias. */
object ConsentModeJsonAdapter : JsonAdapter<ConsentMode>() {
    override fun fromJson(reader: JsonReader): ConsentMode {
        val alias = reader.nextString()
        return ConsentMode.values().firstOrNull { it.alias == alias }
            ?: throw JsonDataException("Unknown consent mode: $alias")
    }

    override fun toJson(writer: JsonWriter, value: ConsentMode?) {
        writer.value(value?.alias)
    }
}
