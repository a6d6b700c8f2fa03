/*
 * Defines a sealed hierarchy of errors for mapping carousel data, with type, widget-type and lobby
 * cases under one carousel branch, so a `when` over them can be exhaustive.
 */
package fr.taltanix.appfdj.common.drupal.data

import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum

/**
 * The Throwable constructor gets a combined "Failure Type: code - Message: text" string, where a
 * null failure type prints as null, but the overridden message property still returns the raw
 * message.
 */
sealed class KNDrupalMapperException(
    override val message: String?,
    private val failureType: KNFailureTypeEnum?,
    cause: Throwable?
) : Throwable("Failure Type: ${failureType?.code} - Message: $message", cause) {

    sealed class KNCarouselException(
        override val message: String?,
        private val failureType: KNFailureTypeEnum?,
        override val cause: Throwable?
    ) : KNDrupalMapperException(message, failureType, cause) {

        /**
         * Every field defaults to null, so any case can be thrown with no arguments.
         */
        data class KNTypeException(
            override val message: String? = null,
            private val failureType: KNFailureTypeEnum? = null,
            override val cause: Throwable? = null
        ) : KNCarouselException(message, failureType, cause)

        data class KNWidgetTypeException(
            override val message: String? = null,
            private val failureType: KNFailureTypeEnum? = null,
            override val cause: Throwable? = null
        ) : KNCarouselException(message, failureType, cause)

        data class KNLobbyException(
            override val message: String? = null,
            private val failureType: KNFailureTypeEnum? = null,
            override val cause: Throwable? = null
        ) : KNCarouselException(message, failureType, cause)
    }
}
