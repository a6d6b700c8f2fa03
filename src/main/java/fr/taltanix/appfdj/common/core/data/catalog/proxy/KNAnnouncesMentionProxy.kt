package fr.taltanix.appfdj.common.core.data.catalog.proxy

import fr.taltanix.appfdj.common.core.data.game.api.KNLegalMentionReferenceEnum

/**
 * There are no defaults here; only obteVikText and jackpotAmount may be null.
 */
data class KNAnnouncesMentionProxy(
    val attachment: String,
    val text: String,
    val obteVikText: String?,
    val jackpotAmount: List<KNAnnouncesJackpotAmountMentionProxy>?,
    val reference: KNLegalMentionReferenceEnum
)
