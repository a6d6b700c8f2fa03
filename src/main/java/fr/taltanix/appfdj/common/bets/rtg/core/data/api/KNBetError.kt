package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import kotlinx.serialization.Serializable

/**
 * KNBetError
 *
 * Models the error details
 */
@Serializable
data class KNBetError (
    /** The error code */
    val code: String? = "",
    /** The message text */
    val message: String? = ""
)
