/*
 * Decodes one bet history entry from JSON, mapping snake_case keys onto properties and nesting
 * stake, board and addon types.
 */
package fr.taltanix.appfdj.common.bets.history.data.api.sto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only closedAt and addons have defaults, so only those keys may be absent from the payload.
 */
@Serializable
data class KNZalveLia(
    val id: String,
    @SerialName("game_external_id")
    val gameType: KNZalveLiaGameType,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("closed_at")
    val closedAt: String? = null,
    @SerialName("stake_amounts")
    val stakeAmounts: List<KNZalveLiaStakeRemote>,
    val status: KNZalveLiaStatus,
    @SerialName("draw_of_the_week")
    val drawOfTheWeek: List<KNZalveLiaDayOfWeek>,
    val boards: List<KNZalveLiaBoard>,
    val addons: List<KNZalveLiaAddon>? = null,
)
