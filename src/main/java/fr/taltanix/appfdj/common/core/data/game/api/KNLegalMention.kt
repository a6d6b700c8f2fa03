/*
 * Holds one legal-mention entry for a game; every field defaults to null, so keys absent from the
 * input decode as null.
 */
package fr.taltanix.appfdj.common.core.data.game.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNLegalMention(
    val id: String? = null,
    @SerialName("value")
    val attachment: String? = null,
    val reference: KNLegalMentionReferenceEnum? = null,
    val text: String? = null,
    @SerialName("euromillion_text")
    val euromillionsText: List<List<String>>? = null,
    val jackpot: String? = null
)
