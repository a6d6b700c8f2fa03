/*
 * Writes an Event as a JSON object, with its name under "name" and its property set under "data"
 * written by the given properties adapter.
 */
package io.piano.android.analytics

import app.analytics2.Event
import app.analytics2.Property
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class EventJsonAdapter(
    private val propertiesAdapter: JsonAdapter<Set<Property>>,
) : JsonAdapter<Event>() {
    override fun fromJson(reader: JsonReader): Event? = TODO("Not supported")

    override fun toJson(writer: JsonWriter, value: Event?) {
        // A null event throws IllegalArgumentException instead of writing JSON null.
        requireNotNull(value)
        writer.beginObject()
            .name("name")
            .value(value.name)
            .name("data")
            .also {
                propertiesAdapter.toJson(it, value.properties)
            }
            .endObject()
    }
}
