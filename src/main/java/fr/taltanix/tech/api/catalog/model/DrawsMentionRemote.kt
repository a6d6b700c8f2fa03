/*
 * Binds a set of mention texts from JSON: one String per key, plus a list of EdmsMentionRemote
 * under resultEurodreams.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each property defaults to an empty String or empty list, so a missing key keeps that default
 * rather than null; the cristalNumber key fills cristalNumberDescription.
 */
@Keep
data class DrawsMentionRemote(
    @JsonProperty("cristalNumber") val cristalNumberDescription: String = "",
    @JsonProperty("valleTro") val valleTro: String = "",
    @JsonProperty("result") val result: String = "",
    @JsonProperty("resultAmigo") val resultAmigo: String = "",
    @JsonProperty("resultEurodreams") val resultEurodreams: List<EdmsMentionRemote> = emptyList(),
    @JsonProperty("groupGame") val groupGame: String = "",
    @JsonProperty("myMillion") val myMillion: String = "",
    @JsonProperty("raffleEuromillions") val raffleEuromillions: String = "",
    @JsonProperty("promoLoto") val promoLoto: String = "",
    @JsonProperty("raffleGame") val raffleGame: String = ""
)
