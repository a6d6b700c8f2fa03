/*
 * Lists the games a legal mention can refer to, each paired with the string that stands for it in
 * serialized form.
 */
package fr.taltanix.appfdj.common.core.data.game.api

import kotlinx.serialization.Serializable

@Serializable(with = KNLegalMentionReferenceEnumEnumSerializer::class)
enum class KNLegalMentionReferenceEnum(val reference: String?) {
    EURODREAMS("eurodreams"),
    CRESCENDO("crescendo"),
    EUROMILLIONS("euromillion"),
    LOTO("loto"),
    SUPER_LOTO("superloto"),
    GRAND_LOTO("lotonoel"),
    MY_MILLION("mymillion"),
    RAFFLE_LOTO("codeloto"),
    RAFFLE_SUPER_LOTO("codesuperloto"),
    RAFFLE_GRAND_LOTO("codelotonoel"),
    KENO("keno"),
    AMIGO("amigo"),
    /**
     * UNKNOWN has no reference string, so the serializer writes its enum name and uses its ordinal
     * as the fallback.
     */
    UNKNOWN(null)
}
