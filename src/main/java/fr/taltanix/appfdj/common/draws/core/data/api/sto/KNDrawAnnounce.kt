/*
 * Holds one draw announcement decoded from JSON with kotlinx.serialization, mapping the API's
 * snake_case keys onto Kotlin properties. Only the game identifier is required; the timing, type
 * and prize lists may all be absent.
 */
package fr.taltanix.appfdj.common.draws.core.data.api.sto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from the payload decode to null instead of failing, so callers must handle absent
 * dates and prize lists.
 */
@Serializable
data class KNDrawAnnounce(
    @SerialName("game_external_id")
    val gameType: KNDrawAnnounceGameType,
    @SerialName("wagering_ends_at")
    val wageringEndsAt: String? = null,
    @SerialName("intraday_draw_number")
    val intradayDrawNumber: String? = null,
    @SerialName("type")
    val type: String? = null,
    @SerialName("guaranteed_amounts")
    val guaranteedJackpot: List<KNDrawAnnounceWinningBoardRemote>? = null,
    @SerialName("guaranteed_raffle_prizes")
    val guaranteedRafflePrizes: List<KNDrawAnnounceRaffleWinningBoardRemote>? = null,
    @SerialName("estimated_jackpot")
    val estimatedJackpot: List<KNDrawAnnounceWinningBoardRemote>? = null
)
