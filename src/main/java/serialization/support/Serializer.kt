/*
 * Contract for writing a T through a kotlinx.serialization Encoder, described by its
 * SerialDescriptor.
 */
package serialization.support

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

interface Serializer<T> {
  val descriptor: SerialDescriptor

  fun serialize(encoder: Encoder, value: T)
}
