/*
 * Decodes one addon attached to a bet, keyed by game_external_id, with its own stakes; mark and
 * options may be absent and then stay null.
 */
package fr.taltanix.appfdj.common.bets.history.data.api.sto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNZalveLiaAddon(
    @SerialName("game_external_id")
    val gameType: KNZalveLiaAddonType,
    val mark: String? = null,
    val options: List<KNZalveLiaAddonOptionType>? = null,
    @SerialName("stake_amounts")
    val stakeAmounts: List<KNZalveLiaStakeRemote>,
)
