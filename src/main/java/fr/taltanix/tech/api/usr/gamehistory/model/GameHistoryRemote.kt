/*
 * Game history entry whose JSON keys amountIn, amountOut and date map onto stake, profit and
 * validationDate. Entries nest through children, and each child has this same shape.
 */
package fr.taltanix.tech.api.usr.gamehistory.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import java.time.OffsetDateTime

@Keep
data class GameHistoryRemote(
    val id: Long,
    val ecoCode: String,
    val exsCode: String,
    @JsonProperty("amountIn")
    val stake: AmountStakeRemote,
    @JsonProperty("amountOut")
    val profit: AmountProfitRemote,
    val paymentStatus: String,
    @JsonProperty("date")
    val validationDate: OffsetDateTime,
    val children: List<GameHistoryRemote>,
    val externalId: String,
    val offerCode: String?
)
