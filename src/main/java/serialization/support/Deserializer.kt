/*
 * Contract for reading a T from a kotlinx.serialization Decoder, described by its
 * SerialDescriptor.
 */
package serialization.support

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder

interface Deserializer<T> {
  val descriptor: SerialDescriptor

  fun deserialize(decoder: Decoder): T
}
