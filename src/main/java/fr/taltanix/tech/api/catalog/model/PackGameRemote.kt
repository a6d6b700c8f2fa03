/*
 * Describes a game in a pack by its id, duration, draw days and an option flag.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep

@Keep
data class PackGameRemote(
    val gameId: String,
    val duration: Int,
    val drawNames: List<DrawDayTypeRemote>,
    val option: Boolean,
)
