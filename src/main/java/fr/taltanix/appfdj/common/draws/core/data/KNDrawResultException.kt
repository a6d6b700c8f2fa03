/*
 * Groups draw-result failures in one sealed hierarchy, so a `when` over it can cover both cases,
 * each carrying a failure type.
 */
package fr.taltanix.appfdj.common.draws.core.data

import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum

/**
 * The Throwable text joins failureType.code and message, e.g. code C with message "timeout" gives
 * "Failure Type: C - Message: timeout".
 */
sealed class KNDrawResultException(override val message: String?, open val failureType: KNFailureTypeEnum, cause: Throwable?) : Throwable("Failure Type: ${failureType.code} - Message: $message", cause) {

    data class KNDrawResultByDateException(override val message: String?, override val failureType: KNFailureTypeEnum, override val cause: Throwable?) : KNDrawResultException(message, failureType, cause)
    /**
     * The defaults let callers pass only a failure type.
     */
    data class KNDrawAnnounceException(override val message: String? = null, override val failureType: KNFailureTypeEnum, override val cause: Throwable? = null) : KNDrawResultException(message, failureType, cause)
}
