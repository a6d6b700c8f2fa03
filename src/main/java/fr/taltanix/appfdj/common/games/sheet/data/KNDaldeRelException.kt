/*
 * Wraps an optional message, failure type and cause in a throwable, passing Throwable a text that
 * joins the type's code and message.
 */
package fr.taltanix.appfdj.common.games.sheet.data

import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum

data class KNDaldeRelException (
    override val message: String? = null,
    val failureType: KNFailureTypeEnum? = null,
    override val cause: Throwable? = null
): Throwable(message = "Failure Type: ${failureType?.code} - Message: $message", cause)
