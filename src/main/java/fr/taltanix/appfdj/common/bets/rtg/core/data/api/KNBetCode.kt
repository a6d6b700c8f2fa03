/*
 * Serializable record of one bet code, its result text and optional won amount, every field
 * defaulting to null.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import fr.taltanix.appfdj.common.core.data.common.api.KNAmount
import kotlinx.serialization.Serializable

@Serializable
data class KNBetCode(
    val code: String? = null,
    val result: String? = null,
    val wonAmount: KNAmount? = null,
)
