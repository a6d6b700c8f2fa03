/*
 * Holds the string values of a bet services JSON object, one field per key, as Jackson maps them
 * through each @JsonProperty name. Every field is a nullable String that defaults to null, so
 * readers must handle a missing value.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class BetServicesRemote(
    @JsonProperty("config")           val config: String? = null,
    @JsonProperty("flash")            val flash: String? = null,
    @JsonProperty("bet")              val bet: String? = null,
    @JsonProperty("betESA")           val betESA: String? = null,
    @JsonProperty("betSubscription")  val betSubscription: String? = null,
    @JsonProperty("lastbet")          val lastbet: String? = null,
    @JsonProperty("details")          val details: String? = null,
    @JsonProperty("multichancesConfig") val multichancesConfig: String? = null,
    @JsonProperty("multichancesDetails") val multichancesDetails: String? = null,
    @JsonProperty("history")          val history: String? = null,
    @JsonProperty("jalvaRelHistory")   val jalvaRelHistory: String? = null,
    @JsonProperty("jalvaRelDetails")   val jalvaRelDetails: String? = null,
    @JsonProperty("confirm")          val confirm: String? = null,
    @JsonProperty("jalvaRelDelete")    val jalvaRelDelete: String? = null,
)
