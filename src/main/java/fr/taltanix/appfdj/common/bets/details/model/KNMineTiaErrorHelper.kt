/*
 * Builds the fixed French error models used by the bet detail screens. All of them carry
 * KNMineTiaErrorModelEnum.GENERIC and differ only in priority, title, message, retry flag and
 * button label.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.core.data.error.KNErrorPriorityEnum
import fr.taltanix.appfdj.common.core.model.error.KNErrorModel

internal object KNMineTiaErrorHelper {

    /**
     * Medium priority by default; a null message falls back to the standard technical-error text,
     * and the only action is "OK".
     */
    fun getGeneric(
        priority: KNErrorPriorityEnum = KNErrorPriorityEnum.MEDIUM,
        message: String? = null
    ): KNErrorModel {

        return KNErrorModel(
            id = KNMineTiaErrorModelEnum.GENERIC,
            priority = priority,
            title = "Une erreur est survenue",
            message = message
                ?: "En raison d'une erreur technique votre demande n'a pas pu aboutir. Veuillez réessayer ultérieurement.",
            positiveAction = "OK",
        )
    }

    /**
     * Low priority by default, with no title, and marked retryable with a retry button label.
     */
    fun getRetryableGeneric(
        priority: KNErrorPriorityEnum = KNErrorPriorityEnum.LOW,
    ): KNErrorModel {

        return KNErrorModel(
            id = KNMineTiaErrorModelEnum.GENERIC,
            priority = priority,
            message = "Une erreur est survenue, veuillez réessayer plus tard",
            retryable = true,
            positiveAction = "Réessayer"
        )
    }

    /**
     * Fixed high priority and retryable; its message refers to a failed load of the detail.
     */
    fun getJalvaRelInitError(): KNErrorModel {
        return KNErrorModel(
            id = KNMineTiaErrorModelEnum.GENERIC,
            priority = KNErrorPriorityEnum.HIGH,
            message = "Une erreur est survenue lors du chargement de votre détail ABO+",
            retryable = true,
            positiveAction = "Réessayer"
        )
    }


    /**
     * Fixed medium priority and not retryable, with the generic wording except for an added comma
     * and no final full stop.
     */
    fun getJalvaRelDeleteError(): KNErrorModel {
        return KNErrorModel(
            id = KNMineTiaErrorModelEnum.GENERIC,
            priority = KNErrorPriorityEnum.MEDIUM,
            title = "Une erreur est survenue",
            message = "En raison d'une erreur technique, votre demande n'a pas pu aboutir. Veuillez réessayer ultérieurement",
            positiveAction = "OK"
        )
    }

}
