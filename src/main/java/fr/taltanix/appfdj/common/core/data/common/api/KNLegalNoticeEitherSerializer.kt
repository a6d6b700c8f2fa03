/*
 * Reads and writes legal notices whose JSON shape varies: a nested object of mentions, or an array
 * when there are none. Decoding reads the raw JSON element first and picks the subclass from its
 * shape. Encoding writes only the bare payload, with no type tag, so the output has the same
 * shapes that decoding accepts.
 */
package fr.taltanix.appfdj.common.core.data.common.api

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import fr.taltanix.appfdj.common.core.data.game.api.KNLegalMention
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object KNLegalNoticeEitherSerializer: KSerializer<KNLegalNoticeEither> {
    /**
     * The descriptor comes from the sealed class, although the values actually written are a plain
     * map or array.
     */
    override val descriptor: SerialDescriptor = KNLegalNoticeEither.serializer().descriptor

    override fun deserialize(decoder: Decoder): KNLegalNoticeEither {
        // Only a JSON decoder can return the raw element whose shape chooses the subclass, so any
        // other format fails here.
        val jsonDecoder = (decoder as? JsonDecoder) ?: throw SerializationException("KNLegalNotice class can be loaded only by JSON")
        // A JSON array means no notices; anything else is read as a map of notices
        return when(val element = jsonDecoder.decodeJsonElement())
        {
            is JsonArray -> KNLegalNoticeEither.KNLegalNoticesEmpty(jsonDecoder.json.decodeFromJsonElement(ListSerializer(String.serializer()), element))
            else -> KNLegalNoticeEither.KNLegalNoticesAsMap(jsonDecoder.json.decodeFromJsonElement(MapSerializer(String.serializer(), MapSerializer(String.serializer(),
                KNLegalMention.serializer())), element))
        }
    }

    override fun serialize(encoder: Encoder, value: KNLegalNoticeEither) {
        when(value)
        {
            is KNLegalNoticeEither.KNLegalNoticesAsMap -> {
                // Written as a two-level object, for example {"a": {"b": mention}}, which decoding
                // reads back into the map case.
                encoder.encodeSerializableValue(MapSerializer(String.serializer(), MapSerializer(String.serializer(),
                    KNLegalMention.serializer())), value.legalNotices)
            }
            is KNLegalNoticeEither.KNLegalNoticesEmpty -> {
                // This always writes an empty array, whatever strings the value holds.
                encoder.encodeSerializableValue(ListSerializer(String.serializer()), emptyList())
            }
        }

    }


}
