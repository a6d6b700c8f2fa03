/*
 * A DescriptorProvider that can also encode a value to a String, given its Serializer.
 */
package serialization.support

interface StringSerializerFormat : DescriptorProvider {
  fun <T> encodeToString(serializer: Serializer<in T>, value: T): String
}
