/*
 * Reads and writes carousel entries as JSON with no wrapper: decoding looks at the object's "type"
 * field and passes the whole object to the edito or game serializer, and encoding writes the
 * wrapped payload as it is.
 */
package fr.taltanix.appfdj.common.core.data.common.api

import fr.taltanix.appfdj.common.core.data.game.api.KNGame
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

object KNCarouselContentSerializer : KSerializer<KNCarouselContent> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("fr.taltanix.appfdj.common.core.data.common.api.KNCarouselContent")

    // Picks the content type from the "type" field; anything but an edito is read as a game.
    @Suppress("NAME_SHADOWING")
    override fun deserialize(decoder: Decoder): KNCarouselContent {
        // Only JSON decoders are accepted, because choosing the subtype needs the raw JSON tree;
        // any other format fails here.
        val decoder = decoder as? JsonDecoder
            ?: throw SerializationException("KNCarouselContent class can be loaded only by JSON")
        val element = decoder.decodeJsonElement()
        val jsonObject = element as? JsonObject
            ?: throw SerializationException("Expected JSON object")
        // A missing "type" key gives null and falls to the game branch; a "type" that is an object
        // or array makes jsonPrimitive throw.
        val type = jsonObject["type"]?.jsonPrimitive?.content
        return if (type == "vignetteEdito") {
            KNCarouselContent.KNCarouselEdito(decoder.json.decodeFromJsonElement(KNEdito.serializer(), jsonObject))
        } else {
            KNCarouselContent.KNCarouselGame(decoder.json.decodeFromJsonElement(KNGame.serializer(), jsonObject))
        }
    }

    override fun serialize(encoder: Encoder, value: KNCarouselContent) {
        // Only the inner payload is written, so the output has a "type" field only if the payload
        // itself encodes one.
        when (value) {
            is KNCarouselContent.KNCarouselEdito ->
                encoder.encodeSerializableValue(KNEdito.serializer(), value.edito)
            is KNCarouselContent.KNCarouselGame ->
                encoder.encodeSerializableValue(KNGame.serializer(), value.game)
        }
    }
}
