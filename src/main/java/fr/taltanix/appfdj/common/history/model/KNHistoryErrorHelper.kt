/*
 * Supplies the error model shown when bet history fails to load. Its getter builds a new
 * KNErrorModel, with HIGH priority and a retry action, on every access.
 */
package fr.taltanix.appfdj.common.history.model

import fr.taltanix.appfdj.common.core.data.error.KNErrorPriorityEnum
import fr.taltanix.appfdj.common.core.model.error.KNErrorModel

object KNHistoryErrorHelper {
    val historyErrorBets: KNErrorModel
        get() = KNErrorModel(
            id = KNHistoryErrorModelEnum.HISTORY_BETS, priority = KNErrorPriorityEnum.HIGH,
            title = "Mes jeux",
            message = "Un problème est survenu lors du chargement de votre jeu",
            true,
            positiveAction = "Réessayer"
        )
}
