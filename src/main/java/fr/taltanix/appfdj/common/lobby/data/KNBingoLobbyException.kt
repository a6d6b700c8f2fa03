/*
 * Throwable for bingo lobby failures; its superclass message embeds the failure type's code, which
 * prints as null when no type is given.
 */
package fr.taltanix.appfdj.common.lobby.data

import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum

class KNBingoLobbyException(
    override val message: String? = null,
    private val failureType: KNFailureTypeEnum? = null,
    cause: Throwable? = null,
) : Throwable(message = "Failure Type: ${failureType?.code} - Message: $message", cause = cause)
