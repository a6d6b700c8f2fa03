// Stand-in for the Piano consents SDK (not served): lets the app's calls run; keeps consents in memory only.
package io.piano.android.consents

import app.consent.AdTechVendor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/** Writes a vendor as its alias and reads it back from the alias. */
object ProductJsonAdapter : JsonAdapter<AdTechVendor>() {
    override fun fromJson(reader: JsonReader): AdTechVendor {
        val alias = reader.nextString()
        return AdTechVendor.values().firstOrNull { it.alias == alias }
            ?: throw JsonDataException("Unknown vendor: $alias")
    }

    override fun toJson(writer: JsonWriter, value: AdTechVendor?) {
        writer.value(value?.alias)
    }
}
