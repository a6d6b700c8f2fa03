/*
 * Defines a sealed failure type for Illiko session errors. The failure code and the message are
 * folded into one Throwable message when the exception is built.
 */
package fr.taltanix.appfdj.common.bets.illiko.data

import fr.taltanix.appfdj.common.bets.illiko.data.api.KNBetIllikoSessionError
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum

/**
 * The superclass message is fixed at construction as "Failure Type: <code> - Message: <message>".
 * A null failureType or message appears there as the text "null".
 */
sealed class KNBetIllikoException(
    message: String?,
    private val illikoError: KNBetIllikoSessionError?,
    private val failureType: KNFailureTypeEnum?,
    cause: Throwable?
) : Throwable("Failure Type: ${failureType?.code} - Message: $message", cause) {
    /**
     * The subclass overrides message and cause, so reading message returns the raw argument rather
     * than the composed superclass text.
     */
    data class KNMineTiaException(
        override val message: String? = null,
        val illikoError: KNBetIllikoSessionError? = null,
        val failureType: KNFailureTypeEnum? = null,
        override val cause: Throwable? = null
    ) : KNBetIllikoException(
        message = message,
        illikoError = illikoError,
        failureType = failureType,
        cause = cause
    )
}
