/*
 * Extension lookups on b_2 that return a deserializer for a class name or a serializer for a
 * value's runtime class. Each falls back to c_2 when b_2's own lookup gives null.
 */
package serialization.support

import kotlinx.serialization.encoding.Encoder

import ws0.b_2
import ws0.c_2

fun <T> b_2<T>.findDeserializer(
    decoder: kotlinx.serialization.encoding.c_2,
    klassName: String?
): Deserializer<T> {
  return c(decoder, klassName) ?: c_2.a(klassName, e())
}

fun <T : Any> b_2<T>.findSerializer(encoder: Encoder, value: T): Serializer<T> {
  return d(encoder, value) ?: c_2.b(value::class, e())
}
