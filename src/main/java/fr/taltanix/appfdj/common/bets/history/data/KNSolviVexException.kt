/*
 * Carries a data-layer failure with an optional account error, failure type and cause; the text
 * handed to Throwable embeds failureType?.code, which prints as null when no type is set.
 */
package fr.taltanix.appfdj.common.bets.history.data

import fr.taltanix.appfdj.common.account.core.data.api.KNAccountError
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum

data class KNSolviVexException(
    override val message: String? = null,
    val accountError: KNAccountError? = null,
    val failureType: KNFailureTypeEnum? = null,
    override val cause: Throwable? = null
) : Throwable(message = "Failure Type: ${failureType?.code} - Message: $message", cause = cause)
