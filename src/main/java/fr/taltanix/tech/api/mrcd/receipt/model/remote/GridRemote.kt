/*
 * Holds the required num string list; the four other fields are nullable and may be absent.
 */
package fr.taltanix.tech.api.mrcd.receipt.model.remote

import androidx.annotation.Keep

@Keep
data class GridRemote(
    val num: List<String>,
    val cplm: List<String>?,
    val additionalDraw: Boolean?,
    val eumlEplus: Boolean?,
    val multiplier: Int?
)
