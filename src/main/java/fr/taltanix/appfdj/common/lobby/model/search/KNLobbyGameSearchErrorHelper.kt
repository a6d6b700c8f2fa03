/*
 * Builds the two error models the game search can show, each a high-priority error tagged with its
 * own id.
 */
package fr.taltanix.appfdj.common.lobby.model.search

import fr.taltanix.appfdj.common.core.data.error.KNErrorPriorityEnum
import fr.taltanix.appfdj.common.core.model.error.KNErrorModel

object KNLobbyGameSearchErrorHelper {
    /**
     * A getter, so each read returns a new model; it carries a title and message but sets no
     * positive action.
     */
    val noGamesSearch: KNErrorModel
        get() = KNErrorModel(
            id = KNLobbyGameSearchErrorModelEnum.SEARCH,
            priority = KNErrorPriorityEnum.HIGH,
            title = "Désolé, nous n'avons pas trouvé ce jeu",
            message = "Vérifiez l'orthographe de votre saisie.",
        )

    /**
     * Only this error sets retryable. noGamesSearch offers no retry.
     */
    val generic: KNErrorModel
        get() = KNErrorModel(
            id = KNLobbyGameSearchErrorModelEnum.CONFIG,
            priority = KNErrorPriorityEnum.HIGH,
            message = "Un problème est survenu lors du chargement des informations.",
            retryable = true,
            positiveAction = "Réessayer",
        )
}
