/*
 * Wraps a stake that may be null and provides a custom serializer that writes it as a single
 * integer. On output the stake is multiplied by 100 and null becomes 0. On input the integer is
 * read unchanged into the wrapper.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer

/*
Classe représentant la mise
 */
@Serializable
data class KNStake(val value: Int?) {

    object StakeSerializer : KSerializer<KNStake> {
        /**
         * The primitive INT descriptor makes the stake appear as a bare number rather than an
         * object with a value field.
         */
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("KNStake", PrimitiveKind.INT)
        override fun deserialize(decoder: Decoder): KNStake {
            return KNStake(Int.serializer().deserialize(decoder))
        }

        override fun serialize(encoder: Encoder, value: KNStake) {
            // Transforme la mise au format centime d'euros, sans virgule, attendu par les API.
            val realValue = (value.value ?: 0) * 100
            // For example, a stake of 5 is written as 500, and a null stake is written as 0.
            Int.serializer().serialize(encoder, realValue)
        }

    }
}
