/*
 * Enumerates the legal-mention references, each paired with the lowercase string that stands for
 * it in JSON.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonValue

@Keep
enum class LegalMentionReferenceEnumRemote(@JsonValue val typeName: String) {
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
    EURODREAMS("eurodreams"),
    RAFFLE_EURODREAMS("eurodreamstirage")
}
