package app.mapper

import android.content.Context
import app.game.ui.ValidationStatus
import common.CommonStrings
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel

class GenericErrorModelFactory(private val context: Context) {
    /**
     * Returns a medium transient error with one "Ok" action, nothing to retry and no negative
     * action. Its title and message are localized.
     */
    fun buildGenericError():
            ErrorModel.Transient.Medium {
        return ErrorModel.Transient.Medium(
            id = ValidationStatus.OTHER,
            title = context.getString(CommonStrings.genericErrorTitle),
            message =
                context.getString(CommonStrings.genericErrorMessage),
            positiveLabel = "Ok",
            retryData = null,
            negativeLabel = null
        )
    }


}
