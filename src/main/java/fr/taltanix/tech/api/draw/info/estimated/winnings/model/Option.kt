/*
 * Groups an option type with its numbers and the Amount values attached.
 */
package fr.taltanix.tech.api.draw.info.estimated.winnings.model

import androidx.annotation.Keep

@Keep
data class Option(
    val type: String,
    val numbers: List<String>,
    val amounts: List<Amount>
)
