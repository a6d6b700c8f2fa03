/*
 * Wraps a deeplink failure as a Throwable, passing the failure type's code and the message into
 * the superclass message.
 */
package fr.taltanix.appfdj.common.core.data.deeplink

import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum

class KNDeeplinkException(
    override val message: String? = null,
    private val failureType: KNFailureTypeEnum? = null,
    cause: Throwable? = null
) : Throwable(
    message = "Failure Type: ${failureType?.code} - Message: $message",
    cause = cause
)
