/*
 * Models bet failures as a sealed hierarchy of Throwable subtypes that all carry the same optional
 * details: a text message, a bet error, an ESA bet error, a failure type and a cause. The base
 * class merges these into one detail string for Throwable. Each of the eight subtypes is a data
 * class that forwards its fields unchanged to that base constructor. Because the hierarchy is
 * sealed, a `when` over these subtypes can be exhaustive without an else branch.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetError
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.esa.KNBetEsaError
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum

/**
 * The Throwable detail string is built once, at construction, by string interpolation, so any null
 * part prints as "null"; with every field null it reads "Failure Type: null - BetError: null -
 * BetEsaError: null - null - Message: null". The bet error's message appears unlabelled, between
 * the ESA reject reason and the message.
 */
sealed class KNBetException(
    override val message: String?,
    open val betError: KNBetError?,
    open val betEsaError: KNBetEsaError?,
    open val failureType: KNFailureTypeEnum?,
    cause: Throwable?
) : Throwable("Failure Type: ${failureType?.code} - BetError: ${betError?.code} - BetEsaError: ${betEsaError?.rejectReason} - ${betError?.message} - Message: $message", cause) {

    /**
     * All fields default to null, so a bare KNFlashException() is valid. Being a data class,
     * equals and hashCode compare only these five fields, so two instances with equal fields are
     * equal even when their stack traces differ.
     */
    data class KNFlashException(
        override val message: String? = null,
        override val betError: KNBetError? = null,
        override val betEsaError: KNBetEsaError? = null,
        override val failureType: KNFailureTypeEnum? = null,
        override val cause: Throwable? = null
    ) : KNBetException(
        message = message,
        betError = betError,
        betEsaError = betEsaError,
        failureType = failureType,
        cause = cause
    )

    data class KNFlashMultipleException(
        override val message: String? = null,
        override val betError: KNBetError? = null,
        override val betEsaError: KNBetEsaError? = null,
        override val failureType: KNFailureTypeEnum? = null,
        override val cause: Throwable? = null
    ) : KNBetException(
        message = message,
        betError = betError,
        betEsaError = betEsaError,
        failureType = failureType,
        cause = cause
    )

    /**
     * Overriding cause here means this subtype's cause property returns the field it was given,
     * the same value also passed up to Throwable.
     */
    data class KNValidateException(
        override val message: String? = null,
        override val betError: KNBetError? = null,
        override val betEsaError: KNBetEsaError? = null,
        override val failureType: KNFailureTypeEnum? = null,
        override val cause: Throwable? = null
    ) : KNBetException(
        message = message,
        betError = betError,
        betEsaError = betEsaError,
        failureType = failureType,
        cause = cause
    )

    data class KNValidateSubscriptionException(
        override val message: String? = null,
        override val betError: KNBetError? = null,
        override val betEsaError: KNBetEsaError? = null,
        override val failureType: KNFailureTypeEnum? = null,
        override val cause: Throwable? = null
    ) : KNBetException(
        message = message,
        betError = betError,
        betEsaError = betEsaError,
        failureType = failureType,
        cause = cause
    )

    data class KNLastMineTiaException(
        override val message: String? = null,
        override val betError: KNBetError? = null,
        override val betEsaError: KNBetEsaError? = null,
        override val failureType: KNFailureTypeEnum? = null,
        override val cause: Throwable? = null
    ) : KNBetException(
        message = message,
        betError = betError,
        betEsaError = betEsaError,
        failureType = failureType,
        cause = cause
    )

    data class KNMineTiaException(
        override val message: String? = null,
        override val betError: KNBetError? = null,
        override val betEsaError: KNBetEsaError? = null,
        override val failureType: KNFailureTypeEnum? = null,
        override val cause: Throwable? = null
    ) : KNBetException(
        message = message,
        betError = betError,
        betEsaError = betEsaError,
        failureType = failureType,
        cause = cause
    )

    /**
     * isBetClosed is the only field in the hierarchy beyond the shared five. It defaults to false
     * and is not forwarded to the base, so it never shows in the detail string, yet as a data
     * class property it still counts in equals and copy.
     */
    data class KNConfigException (
        override val message: String? = null,
        override val betError: KNBetError? = null,
        override val betEsaError: KNBetEsaError? = null,
        override val failureType: KNFailureTypeEnum? = null,
        override val cause: Throwable? = null,
        val isBetClosed: Boolean = false
    ) : KNBetException(
        message = message,
        betError = betError,
        betEsaError = betEsaError,
        failureType = failureType,
        cause = cause
    )

    /**
     * This is the last subtype; adding another one forces every exhaustive `when` over
     * KNBetException to handle it.
     */
    data class KNConfigMultichancesException (
        override val message: String? = null,
        override val betError: KNBetError? = null,
        override val betEsaError: KNBetEsaError? = null,
        override val failureType: KNFailureTypeEnum? = null,
        override val cause: Throwable? = null
    ) : KNBetException(
        message = message,
        betError = betError,
        betEsaError = betEsaError,
        failureType = failureType,
        cause = cause
    )
}
