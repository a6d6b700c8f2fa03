/*
 * Converts an EventsRequest to and from a JSON object whose only recognised key is "events",
 * handing the list itself to a Moshi List<String> adapter qualified with RawJson. Reading walks
 * the object's keys, collects messages for a null or absent "events", and throws them together as
 * one JsonDataException. Writing emits the single key and rejects a null request.
 */
package io.piano.android.analytics.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class EventsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventsRequest>() {
  /**
   * selectName returns 0 for "events" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("events")

  private val eventsAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      setOf(RawJson()), "events")

  public override fun fromJson(reader: JsonReader): EventsRequest? {
    var events: List<String>? = null
    var EventsSet: Boolean = false
    var EventsNull: Boolean = false
    // Messages accumulate here, so every problem found is reported in a single exception.
    var exception: Set<String?> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = eventsAdapter.fromJson(reader)
          // A JSON null still counts as set, so the missing-property check below adds no second
          // message.
          if (value == null) {
            exception = Util.unexpectedNull("events", "events", reader).let {
              exception + it.message
            }
            EventsNull = true
            EventsSet = true
          } else {
            events = value
            EventsSet = true
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value of an unknown key is skipped as well, keeping the reader positioned at the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!EventsSet) {
      // Event value was absent but must not be null, making the result invalid.
      if (!EventsNull) {
        // Event value was not null but was absent, so report name
        // for error reporting but continue with other errors.
        exception = Util.missingProperty("events", "events", reader).let {
          exception + it.message
        }
      }
    }
    // For example, {} yields the missing-property message and {"events": null} yields the
    // unexpected-null message.
    if (exception.isNotEmpty()) {
      throw JsonDataException(exception.joinToString("\n"))
    }
    // When no message was recorded, events was assigned a non-null list, so the !! cannot fail
    // here.
    var result = EventsRequest(
        events = events!!
    )
    return result
  }

  public override fun toJson(writer: JsonWriter, value: EventsRequest?): Unit {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("events")
    eventsAdapter.toJson(writer, value.events)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(EventsRequest)"
}
