/*
 * Converts a set of Property values to and from a flat JSON map whose keys may carry a type prefix
 * before a colon.
 */
package io.piano.android.analytics

import app.analytics2.Property
import app.analytics2.toPropertyName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.util.LinkedHashSet

internal class EventPropertiesJsonAdapter(
    private val mapAdapter: JsonAdapter<Map<String, Any?>>,
) : JsonAdapter<Set<Property>>() {
    /**
     * Entries whose value is not a String, Int, Long, Double, Boolean or Array are dropped, and
     * LinkedHashSet keeps the entries in the map's order.
     */
    override fun fromJson(reader: JsonReader): Set<Property>? =
        mapAdapter.fromJson(reader)?.entries?.mapNotNullTo(LinkedHashSet()) { entry ->
            when (entry.value) {
                is String, is Int, is Long, is Double, is Boolean, is Array<*> -> {
                    // A key with no colon uses the whole key as the name and gets a null type, and
                    // a prefix that matches no ValueType also gets a null type.
                    Property(
                        name = entry.key.substringAfter(DELIMITER).toPropertyName(),
                        value = entry.value,
                        type = entry.key.indexOf(DELIMITER).let {
                            if (it == -1) {
                                null
                            } else {
                                entry.key.substring(0, it)
                            }
                        }?.let { typeName ->
                            Property.ValueType.entries.find { it.prefix == typeName }
                        }
                    )
                }
                else -> null
            }
        }

    /**
     * Keys are written as the prefix, a colon and the lowercased name, or as the lowercased name
     * alone when the type is null. Properties that produce the same key collapse to the last one,
     * and a null set throws.
     */
    override fun toJson(writer: JsonWriter, value: Set<Property>?) = mapAdapter.toJson(
        writer,
        requireNotNull(value).associate { property ->
            "${property.type?.prefix?.let { "$it$DELIMITER" }.orEmpty()}${property.name.lowercase()}" to
                    property.value
        }
    )

    companion object {
        private const val DELIMITER = ":"
    }
}
