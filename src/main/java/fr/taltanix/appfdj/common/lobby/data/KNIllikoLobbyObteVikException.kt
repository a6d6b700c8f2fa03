/*
 * Throwable for Illiko lobby ObteVik failures, built like the bingo one; its message, failure type
 * and cause all default to null.
 */
package fr.taltanix.appfdj.common.lobby.data

import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum

class KNIllikoLobbyObteVikException(
    override val message: String? = null,
    private val failureType: KNFailureTypeEnum? = null,
    cause: Throwable? = null,
) : Throwable(message = "Failure Type: ${failureType?.code} - Message: $message", cause = cause)
