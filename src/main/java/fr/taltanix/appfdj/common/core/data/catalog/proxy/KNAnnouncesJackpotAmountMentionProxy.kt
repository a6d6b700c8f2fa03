/*
 * Mention text with an optional amount range; either bound may be null.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNAnnouncesJackpotAmountMentionProxy(
    val amountMin: Int?,
    val amountMax: Int?,
    val mention: String
)
