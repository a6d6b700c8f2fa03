/*
 * Serializable bet configuration whose multiples list and draw configuration are non-null and fall
 * back to defaults when absent from the payload.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import kotlinx.serialization.Serializable

@Serializable
data class KNBetConfig(
    val name: String? = "",
    val state: KNBetStateEnum? = null,
    val multiples: List<BetMultiple> = emptyList(),
    val drawConfiguration: KNBetDrawConfig = KNBetDrawConfig(),
    val subscriptionEnabled: Boolean = false,
)
