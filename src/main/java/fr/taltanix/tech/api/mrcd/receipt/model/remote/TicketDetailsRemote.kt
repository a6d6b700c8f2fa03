/*
 * Holds one ticket's details as read from JSON, mostly matched by property name, with four
 * properties mapped to differently named JSON keys through JsonProperty; several list and count
 * fields are nullable, so callers must handle them being null.
 */
package fr.taltanix.tech.api.mrcd.receipt.model.remote

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keep stops code shrinking from removing or renaming this class, so reflection-based JSON binding
 * can still find it by name.
 */
@Keep
data class TicketDetailsRemote(
    val npdj: String,
    val status: Int,
    @JsonProperty("app") val gameType: String,
    val externalDrawNumber: Int? = null,
    @JsonProperty("validation_date") val validationDate: Long,
    val paidStatus: Int,
    val draws: List<DrawRemote>? = null,
    val days: List<Int>? = null,
    val subscription: Int,
    val jokers: List<JokerRemote>?,
    val profit: Int,
    val bet: Long,
    val fraction: Boolean? = null,
    val grids: List<GridRemote>? = null,
    val raffleStringCodes: List<String>?,
    val myMillionStringCodes: List<String>?,
    val myMillionIntervalCodes: List<IntervalCodeRemote>?,
    val raffleIntervalCodes: List<IntervalCodeRemote>?,
    @JsonProperty("my_million_nb_total_codes") val myMillionNbCodes:Int?,
    @JsonProperty("raffle_nb_total_codes") val raffleNbCodes:Int?,
)
