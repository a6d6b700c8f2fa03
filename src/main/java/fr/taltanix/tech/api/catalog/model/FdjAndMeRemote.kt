/*
 * Holds optional settings read from JSON, all strings except the integer tokenValidityDuration;
 * every property is nullable and defaults to null, so callers must handle each value being absent.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each JSON key fills the property with the same name; promotions and promotionsV2 are separate
 * keys, so a payload may set either, both or neither.
 */
@Keep
data class FdjAndMeRemote(
    @JsonProperty("promotions")
    val promotions: String? = null,

    @JsonProperty("promotionsV2")
    val promotionsV2: String? = null,

    @JsonProperty("myGames")
    val myGames: String? = null,

    @JsonProperty("urlRedirect")
    val urlRedirect: String? = null,

    @JsonProperty("myActions")
    val myActions: String? = null,

    @JsonProperty("notifications")
    val notifications: String? = null,

    @JsonProperty("jalroTraBaseUrl")
    val jalroTraBaseUrl: String? = null,

    @JsonProperty("tokenValidityDuration")
    val tokenValidityDuration: Int? = null,

    @JsonProperty("criteriaActivation")
    val criteriaActivation: String? = null,

    @JsonProperty("jalroTraPromotionCodeID")
    val jalroTraPromotionCodeID: String? = null,

    @JsonProperty("promotionActivation")
    val promotionActivation: String? = null,

    @JsonProperty("velmeRix")
    val velmeRix: String? = null
)
