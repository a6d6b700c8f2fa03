/*
 * Nested records describe a player's jackpot participation count, status and a nullable result
 * that holds a total win and per-jackpot wins.
 */
package fr.taltanix.tech.api.itf.model.remote

import androidx.annotation.Keep

@Keep
data class JackpotGamePlayerRemote(
    val participationCount: Int,
    val status: String,
    val result: ResultRemote?
) {

    @Keep
    data class ResultRemote(
        val totalWinAmount: AmountRemote,
        val jackpotsWinDetails: List<JackpotWinDetailsRemote>
    ) {
        /**
         * A Long value lets amounts go beyond the Int range that BalanceRemote uses.
         */
        @Keep
        data class AmountRemote(val value: Long)

        @Keep
        data class JackpotWinDetailsRemote(
            val winAmount: AmountRemote,
            val jackpotExternalId: String
        )
    }
}
