/*
 * Builds the error models for the bet history screens. One is a generic error with a priority
 * chosen by the caller and an "OK" label. The other is a high-priority MORE_BET error with a
 * tap-to-retry text, and a new instance is created on every read.
 */
package fr.taltanix.appfdj.common.bets.history.model

import fr.taltanix.appfdj.common.core.data.error.KNErrorPriorityEnum
import fr.taltanix.appfdj.common.core.model.error.KNErrorModel

object KNSolviVexErrorHelper {
    fun getGeneric(priority: KNErrorPriorityEnum): KNErrorModel {
        return KNErrorModel(KNSolviVexErrorModelEnum.GENERIC, priority, "Une erreur est survenue", "En raison d'une erreur technique votre demande n'a pas pu aboutir. Veuillez réessayer ultérieurement.", false, "OK")
    }

    val retryMoreTerminated: KNErrorModel
        get() = KNErrorModel(KNSolviVexErrorModelEnum.MORE_BET, KNErrorPriorityEnum.HIGH,"Une erreur est survenue", "Touchez ici pour réessayer.", true)
}
