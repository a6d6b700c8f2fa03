/*
 * Converts a domain error into a UI ErrorModel whose class follows the error's priority. Every
 * branch copies the same id category, title, message and labels.
 */
package app.mapper

import app.routing2.toErrorCategory
import fr.taltanix.appfdj.common.core.data.error.KNErrorPriorityEnum
import fr.taltanix.appfdj.common.core.model.common.KNAction
import fr.taltanix.appfdj.common.core.model.error.KNErrorModelProtocol
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel

fun <T : KNAction> KNErrorModelProtocol.toErrorModel(
    action: T,
    // Shows a high-priority error as a transient one
    makeTransient: Boolean = false
): ErrorModel {
    // A retryable error carries the caller's action as retry data. Otherwise it carries the
    // error's own positiveRoute.
    val actionResolved = if (retryable) action else positiveRoute
    // HIGH gives High, or Transient.Medium when makeTransient is true. MEDIUM gives
    // Transient.Medium and LOW gives Transient.Low, so makeTransient affects HIGH only.
    return when (priority) {
        KNErrorPriorityEnum.HIGH -> {
            if (makeTransient) {
                ErrorModel.Transient.Medium(
                    id = id.toErrorCategory(),
                    title = title,
                    message = message,
                    positiveLabel = positiveAction,
                    retryData = actionResolved,
                    negativeLabel = negativeAction
                )
            } else {
                ErrorModel.High(
                    id = id.toErrorCategory(),
                    title = title,
                    message = message,
                    positiveLabel = positiveAction,
                    retryData = actionResolved,
                    negativeLabel = negativeAction
                )
            }
        }

        // A MEDIUM error yields the same model as a HIGH error converted with makeTransient set.
        KNErrorPriorityEnum.MEDIUM -> {
            ErrorModel.Transient.Medium(
                id = id.toErrorCategory(),
                title = title,
                message = message,
                positiveLabel = positiveAction,
                retryData = actionResolved,
                negativeLabel = negativeAction
            )
        }

        KNErrorPriorityEnum.LOW -> {
            ErrorModel.Transient.Low(
                id = id.toErrorCategory(),
                title = title,
                message = message,
                positiveLabel = positiveAction,
                retryData = actionResolved,
                negativeLabel = negativeAction
            )
        }
    }
}
