package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep

/**
 * Content of HelpLayer Object
 */
@Keep
data class HelpLayerRemote(
    val drawDay: String?,
    val multiple: String?,
    val subscription: String?,
    val raffle: String?,
    val myMillion: String?,
    val cappedGrids: String?,
    val option: String?,
    val jokerPlus: String?
)
