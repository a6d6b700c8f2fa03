/*
 * Models one bet record decoded from JSON with kotlinx.serialization, mapping payload keys onto
 * properties through SerialName. The money amounts and the game details stay in private raw
 * fields, and computed getters expose them in simpler forms. Every property has a default, so a
 * payload that leaves out a key still decodes.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import fr.taltanix.appfdj.common.core.data.common.api.KNAmount
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A key absent from the payload takes its default, which is null or an empty list. Some property
 * names differ from their keys, such as raffleCodes, which is read from "raffleCodeResult".
 */
@Serializable
data class KNBet(
    @SerialName("betAmount")
    private val _betAmount: KNAmount? = null,
    @SerialName("mineTia")
    private val _mineTia: List<KNMineTia>? = null,
    @SerialName("betGameDetails")
    private val _betGameDetails: List<KNMineTia>? = null,
    @SerialName("betId")
    val betId: String? = null,
    @SerialName(value = "betRequest")
    val betRequest: KNBetRequest? = null,
    @SerialName(value = "jokerPlusCodes")
    val jokerPlusCodes: List<String> = listOf(),
    @SerialName("raffle")
    val raffle: KNBetCodes? = null,
    @SerialName("raffleCodeResult")
    val raffleCodes: KNBetCodes? = null,
    @SerialName("myMillion")
    val myMillion: KNBetCodes? = null,
    @SerialName("packId")
    val packId: Int? = null,
    @SerialName(value = "firstDrawDate")
    val firstDrawDate: String? = null,
    @SerialName(value = "lastDrawDate")
    val lastDrawDate: String? = null,
    @SerialName(value = "validationDate")
    val validationDate: String? = null,
    @SerialName(value = "wonAmount")
    private val _wonAmount: KNAmount? = null,
    @SerialName(value = "rejectedGrids")
    val rejectedGrids: List<Int> = listOf(),
    @SerialName(value = "receiptNumber")
    val receiptNumber: String? = null,
    @SerialName(value = "jokerPlus")
    val jokerPlus: List<KNBetCode> = listOf(),
    @SerialName(value = "firstDraw")
    val firstDraw: KNBetDrawDate? = null,
    @SerialName(value = "lastDraw")
    val lastDraw: KNBetDrawDate? = null,
    ) {
    // Null when "betAmount" was absent; otherwise the value unwrapped from its KNAmount.
    val betAmount: Long? get() = _betAmount?.value

    /**
     * Payloads may carry the details under either key. "mineTia" wins whenever it is present,
     * even as an empty list, because only null falls through to "betGameDetails". Empty when both
     * are absent.
     */
    val mineTia: List<KNMineTia> get() = _mineTia ?: _betGameDetails ?: listOf()

    // Unwraps "wonAmount" the same way and is null when that key was missing.
    val wonAmount: Long? get() = _wonAmount?.value
}
