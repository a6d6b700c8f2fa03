package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.core.data.error.KNErrorPriorityEnum
import fr.taltanix.appfdj.common.core.model.error.KNErrorModel

internal object KNLobbyErrorHelper {

    /**
     * A getter, so each access builds a new error model; it uses the CONFIG code with a retry
     * button.
     */
    val generic
        get() = KNErrorModel(
            id = KNLobbyErrorModelEnum.CONFIG,
            priority = KNErrorPriorityEnum.HIGH,
            message = "Un problème est survenu lors du chargement des informations.",
            positiveAction = "Réessayer"
        )
}
