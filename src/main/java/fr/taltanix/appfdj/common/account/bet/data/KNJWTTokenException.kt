/*
 * Describes a JWT token failure, passing the optional message and cause on to Throwable along with
 * an optional failure type.
 */
package fr.taltanix.appfdj.common.account.bet.data

import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum

data class KNJWTTokenException(
    override val message: String? = null,
    val failureType: KNFailureTypeEnum? = null,
    override val cause: Throwable? = null,
) : Throwable(message = message, cause = cause)
