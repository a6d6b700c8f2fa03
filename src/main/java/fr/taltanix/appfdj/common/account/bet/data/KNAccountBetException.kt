/*
 * Wraps a bet-account failure in a Throwable whose message is built from the integer failure code,
 * optionally keeping the related account error.
 */
package fr.taltanix.appfdj.common.account.bet.data

import fr.taltanix.appfdj.common.account.core.data.api.KNAccountError

data class KNAccountBetException(
    val failureType: Int,
    val accountError: KNAccountError? = null,
    override val cause: Throwable? = null,
) : Throwable("Mask $failureType", cause) {
    /**
     * Each mask is a distinct single bit.
     */
    enum class KNFailureReason(val mask: Int) {
        USER_NO_CONNECTED(0x0001),
        BLOCKED(0x0008),
        LIMIT_BET_UNINITIALIZED(0x0010),
        NOT_ENOUGH_PURSE(0x0080),
        UNKNOWN(0x0100),

        ;

    }
}
