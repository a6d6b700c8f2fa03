/*
 * Describes one draw as read from a remote JSON payload: identifiers, game, timing, results,
 * videos, prize shares and jackpot figures. Where a property carries JsonProperty, Jackson binds
 * that snake_case key, so renaming the Kotlin property leaves the wire format unchanged.
 */
package fr.taltanix.tech.api.draw.info.draw.model.remote

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

import fr.taltanix.tech.api.draw.info.common.model.Result

import java.time.OffsetDateTime

import draw.model.DrawType

import jackpot2.JackpotLevel

/**
 * Keep stops code shrinking from removing or renaming this class, which reflective binding needs;
 * gameType comes from game_external_id and current from is_current.
 */
@Keep
data class DrawInfoRemote(
    val id: String,
    @JsonProperty("external_id")
    val externalId: String,
    @JsonProperty("intraday_draw_number")
    val intradayDrawNumber: String?,
    @JsonProperty("game_external_id")
    val gameType: DrawType,
    @JsonProperty("wagering_ends_at")
    val wageringEndsAt: OffsetDateTime?,
    @JsonProperty("planned_at")
    val plannedAt: OffsetDateTime,
    val type: JackpotLevel?,
    @JsonProperty("promotion_description")
    val promotionDescription: String?,
    val results: List<Result>,
    val videos: List<Video>,
    val shares: List<Share>,
    @JsonProperty("european_shares")
    val europeanShares: List<EuropeanShare>,
    @JsonProperty("guaranteed_amounts")
    val guaranteedJackpot: List<JackpotWinningBoard>?,
    @JsonProperty("guaranteed_raffle_prizes")
    val guaranteedRafflePrizes: List<JackpotRaffleWinningBoard>,
    @JsonProperty("estimated_jackpot")
    val estimatedJackpot: List<JackpotWinningBoard>?,
    @JsonProperty("is_current") val current: Boolean,
)
