/*
 * Models a remote game configuration as Jackson reads it from JSON, with one constructor parameter
 * per key and nested remote types for draw days, close hours, hour periods, the help layer and
 * similar data.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(value = ["falcon_name"], allowSetters = true)
data class GameConfigRemote(
    @JsonProperty("title") val title: String = "",
    @JsonProperty("gameId") val gameId: String = "",
    @JsonProperty("drawMasks") val drawMasks: Int = 0,
    @JsonProperty("drawDays") val drawDays: List<DrawDayTypeRemote> = emptyList(),
    @JsonProperty("game_eid") val gameEid: List<Int> = emptyList(),
    @JsonProperty("game_code") val gameCode: String = "",
    @JsonProperty("offer_code") val offerCode: String = "",
    @JsonProperty("draw_close_hours") val drawCloseHours: List<DrawHoursRemote> = emptyList(),
    @JsonProperty("welriLiaHours") val welriLiaHours: HoursPeriodRemote? = null,
    @JsonProperty("dayEndingHours") val dayEndingHours: HoursPeriodRemote? = null,
    @JsonProperty("postWelriLiaHours") val postWelriLiaHours: HoursPeriodRemote? = null,
    @JsonProperty("jackpot_min") val jackpotMin: Long = 0,
    @JsonProperty("jackpot_max") val jackpotMax: Long = 0,
    @JsonProperty("jackpotAnimationThreshold") val jackpotAnimationThreshold: Long = 0,
    @JsonProperty("nextSMJG") val nextSMJG: NextSMJGRemote? = null,
    @JsonProperty("raffle_amount") val raffleAmount: Long = 0,
    @JsonProperty("nb_winner") val nbWinner: Int = 0,
    @JsonProperty("bingoReplayDuration") val bingoReplayDuration: Int = 0,
    @JsonProperty("bingoRoomsRefreshFrequency") val bingoRoomsRefreshFrequency: Long = 0,
    @JsonProperty("config") val config: String = "",
    @JsonProperty("thumbnail") val thumbnail: String = "",
    @JsonProperty("falcon_name") val falconName: String = "",
    @JsonProperty("version") val version: String = "",
    @JsonProperty("helpLayer") val helpLayer: HelpLayerRemote? = null,
    @JsonProperty("unitStake") val unitStake: Int = 0,
    @JsonProperty("unitOptionStake") val unitOptionStake: Int = 0,
    @JsonProperty("jr") val jr: JrRemote? = null,
)
