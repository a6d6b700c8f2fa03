/*
 * Reads and writes KNLinkEither by JSON shape instead of a type tag. Decoding buffers the whole
 * element and hands it to the matching variant's serializer. Encoding writes the wrapped value
 * bare, so it decodes back to the same variant.
 */
package fr.taltanix.appfdj.common.core.data.common.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder

object KNLinkEitherSerializer : KSerializer<KNLinkEither> {

    /**
     * Taken from the generated sealed-class serializer, so it describes the sealed hierarchy
     * rather than the bare array or object actually written.
     */
    override val descriptor: SerialDescriptor = KNLinkEither.serializer().descriptor

    override fun deserialize(decoder: Decoder): KNLinkEither {
        // Only JSON decoders work because the variant is chosen by inspecting a JsonElement; other
        // formats throw SerializationException.
        val input =
            decoder as? JsonDecoder
                ?: throw SerializationException("KNLink class can be loaded only by JSON")
        val element = input.decodeJsonElement()

        // A JSON array holds a list of links; anything else is a single link content
        return if (element is JsonArray) {
            KNLinkEither.KNLinkAsList(input.json.decodeFromJsonElement(ListSerializer(KNLink.serializer()), element))
        } else {
            KNLinkEither.KNLinkSingle(input.json.decodeFromJsonElement(KNLinkContent.serializer(), element))
        }
    }

    override fun serialize(encoder: Encoder, value: KNLinkEither) {
        when (value) {
            is KNLinkEither.KNLinkSingle -> encoder.encodeSerializableValue(
                KNLinkContent.serializer(),
                value.link
            )
            is KNLinkEither.KNLinkAsList -> encoder.encodeSerializableValue(
                ListSerializer(
                    KNLink.serializer()
                ), value.link
            )
        }
    }
}
