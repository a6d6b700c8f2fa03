package fr.taltanix.appfdj.common.core.data.game

import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum

/**
 * Custom Exception for Games
 */
data class KNGamesException (
    override val message: String? = null,
    val failureType: KNFailureTypeEnum? = null,
    override val cause: Throwable? = null
) : Throwable("Failure Type: ${failureType?.code} - Message: $message" , cause)
