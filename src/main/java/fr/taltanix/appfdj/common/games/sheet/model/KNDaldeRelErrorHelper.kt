package fr.taltanix.appfdj.common.games.sheet.model

import fr.taltanix.appfdj.common.core.data.error.KNErrorPriorityEnum
import fr.taltanix.appfdj.common.core.model.error.KNErrorModel

/**
 * Error helper from sheet game model.
 */
internal object KNDaldeRelErrorHelper {
    /**
     * Method to get generic error.
     *
     * @param priority -> type of priority for an error.
     * @return -> generic error model.
     */
    fun getGeneric(priority: KNErrorPriorityEnum): KNErrorModel {
        // Only the priority changes between calls. The root code, French texts and isRetry = true
        // are fixed, so every generic sheet error offers a retry.
        return KNErrorModel(
            id = KNDaldeRelErrorModelEnum.GENERIC,
            priority = priority,
            title = "Une erreur est survenue",
            message = "Un problème est survenu, veuillez réessayer.",
            retryable = true,
            positiveAction = "Réessayer"
        )
    }
}
