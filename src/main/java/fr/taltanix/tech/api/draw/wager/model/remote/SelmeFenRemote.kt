/*
 * Top-level wager record read from remote JSON: identifiers, creation time, game, draw ids,
 * stakes, optional raffle and pack data, boards and resulted draws, with Board, Amount and the
 * game enum describing its nested objects.
 */
package fr.taltanix.tech.api.draw.wager.model.remote

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import java.time.OffsetDateTime

@Keep
data class SelmeFenRemote(
    val id: String,
    @JsonProperty("transaction_id")
    val externalId: String,

    @JsonProperty("created_at")
    val createdAt: OffsetDateTime,

    @JsonProperty("game_external_id")
    val gameType: SelmeFenGameType,

    @JsonProperty("draw_ids")
    val drawIds: List<String>,

    @JsonProperty("stake_amounts")
    val stakeAmounts: List<Amount>,

    @JsonProperty("raffle_numbers")
    val raffleNumbers: List<String>?,

    @JsonProperty("distributed_raffle_count")
    val nbRaffleCodes: Int?,

    val boards: List<Board>,

    @JsonProperty("resulted_draw_ids")
    val resultedDrawIds: List<String>,

    @JsonProperty("pack_type_id")
    val packTypeId: String?,

    @JsonProperty("parts_count")
    val partsCount: Int?,

    @JsonProperty("distribution_channel")
    val distributionChannel: String?,
)
