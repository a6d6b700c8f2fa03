/*
 * Decodes a string-to-string map while inverting it, storing each incoming page-to-url pair as url
 * to page. Entries whose page or url is null or empty are logged and skipped instead of failing,
 * and a later entry with the same url overwrites the earlier page. Both sequential and
 * index-driven decoding modes are handled, and each call fills a fresh HashMap.
 */
package app.loading

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import logging.AppLogger
import serialization.support.Deserializer

class RedirectUrlMapSerializer : Deserializer<Map<String, String>> {
    private val stringSerializer get() = String.serializer().nullable

    /**
     * Key and value are declared nullable so null entries decode without error and are then
     * dropped by readEntry.
     */
    override val descriptor: SerialDescriptor = MapSerializer(
        stringSerializer,
        stringSerializer,
    ).descriptor

    private fun CompositeDecoder.readEntry(index: Int, map: MutableMap<String, String>, checkIndex: Boolean) {
        val page: String? = decodeNullableSerializableElement(descriptor, index, stringSerializer)
        // The value always sits at the index right after its key; key index 4 means value index 5.
        val valueIndex = index + 1
        val value: String?
        if (checkIndex) {
            val vIndex = decodeElementIndex(descriptor)
            require(vIndex == valueIndex) { "Value must follow key in a map, index for key: $index, returned index for value: $vIndex" }
            value = decodeNullableSerializableElement(descriptor, valueIndex, stringSerializer)
        } else {
            value = decodeNullableSerializableElement(descriptor, valueIndex, stringSerializer)
        }
        // Both elements are read before these checks so the decoder stays positioned on the next
        // entry even when this one is skipped.
        if (page.isNullOrEmpty()) {
            AppLogger.tag("RedirectUrlSerializer").verbose("Skipping null/empty page for url '%s'", value)
            return
        }
        if (value.isNullOrEmpty()) {
            AppLogger.tag("RedirectUrlSerializer").verbose("Skipping null/empty url for page '%s'", page)
            return
        }
        // The resulting map is keyed by url, pointing to its page.
        map[value] = page
    }

    private fun decodeMap(decoder: Decoder, map: MutableMap<String, String>): Map<String, String> {
        val decoder = decoder.beginStructure(descriptor)
        if (decoder.decodeSequentially()) {
            val size = decoder.decodeCollectionSize(descriptor)
            require(size >= 0) { "Size must be known in advance when using READ_ALL" }
            // Sequential mode stores keys at even slots and values at odd ones; size 3 gives key
            // indices 0, 2 and 4.
            val progression = 0 until 2 * size step 2
            for (index in progression) decoder.readEntry(index, map, false)
        } else {
            while (true) {
                val index = decoder.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                decoder.readEntry(index, map, true)
            }
        }
        decoder.endStructure(descriptor)
        return map
    }

    override fun deserialize(decoder: Decoder): Map<String, String> = decodeMap(decoder, hashMapOf())
}
