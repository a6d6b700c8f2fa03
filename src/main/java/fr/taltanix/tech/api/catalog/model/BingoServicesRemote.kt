/*
 * Holds seven optional string values from a bingo services JSON object, keyed by the @JsonProperty
 * names, and each defaults to null.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each Kotlin property name matches its JSON key exactly, so no renaming takes place.
 */
@Keep
data class BingoServicesRemote(
    @JsonProperty("playRoom")     val playRoom: String? = null,
    @JsonProperty("replayDraw")   val replayDraw: String? = null,
    @JsonProperty("details")      val details: String? = null,
    @JsonProperty("config")       val config: String? = null,
    @JsonProperty("lobby")        val lobby: String? = null,
    @JsonProperty("roomDetails")  val roomDetails: String? = null,
    @JsonProperty("winners")      val winners: String? = null,
)
