package fr.taltanix.appfdj.common.bets.bingo.data

import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum

/**
 * Sealed class representing different types of exceptions related to bingo betting operations.
 *
 * @property message A descriptive message for the exception.
 * @property failureType The type of failure that occurred.
 * @param cause The optional throwable that caused this exception.
 */
sealed class KNBetBingoException(
    override val message: String?,
    open val failureType: KNFailureTypeEnum?,
    cause: Throwable?
) : Throwable("Failure Type: ${failureType?.code} - Message: $message", cause) {

    /**
     * Exception indicating an error in bingo betting configuration.
     *
     * @param message A descriptive message for the exception.
     * @param failureType The type of failure that occurred.
     * @param cause The optional throwable that caused this exception.
     */
    data class KNBetConfigException(
        override val message: String? = null,
        override val failureType: KNFailureTypeEnum? = null,
        override val cause: Throwable? = null
    ) : KNBetBingoException(message, failureType, cause)

    /**
     * Exception indicating an error in retrieving bingo bet details.
     *
     * @param message A descriptive message for the exception.
     * @param failureType The type of failure that occurred.
     * @param cause The optional throwable that caused this exception.
     */
    data class KNMineTiaException(
        override val message: String? = null,
        override val failureType: KNFailureTypeEnum? = null,
        override val cause: Throwable? = null
    ) : KNBetBingoException(message, failureType, cause)

}
