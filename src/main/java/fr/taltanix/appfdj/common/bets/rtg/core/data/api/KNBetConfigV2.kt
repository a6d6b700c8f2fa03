/*
 * Serializable bet configuration whose fields all carry defaults, so input missing any key still
 * decodes; name and state may be null.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import kotlinx.serialization.Serializable

@Serializable
data class KNBetConfigV2(
    val name: String? = "",
    val state: KNBetStateEnum? = null,
    val multiples: List<KNBetMultipleV2> = emptyList(),
    val drawConfiguration: KNBetDrawConfig = KNBetDrawConfig(),
    val subscriptionEnabled: Boolean = false,
)
