/*
 * Routes an ErrorModel to one of three displays by its subtype: High hides the content view and
 * fills the error layer, Transient.Low shows a snackbar, and Transient.Medium shows a dialog. Each
 * display offers a retry action that calls onErrorRetry with the same model only when the model
 * carries retryData, except the in-progress snackbar. Only that in-progress snackbar is kept, so
 * dismiss can close it later.
 */
package app.ui.binding

import android.content.Context
import android.view.View
import app.ext.DialogBuilder
import app.ext.makeActionSnackbar
import app.ext.makeIconActionSnackbar
import app.ext.makeIconSnackbar
import app.game.ui.ValidationStatus
import com.google.android.material.snackbar.Snackbar
import fr.taltanix.apps.maitre.ui.base.component.ErrorLayerComponent
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import res.DialogResources
import res.Drawables

class ErrorPresenter(private val onErrorRetry: (ErrorModel) -> Unit) {

    /**
     * The last snackbar built for a VALIDATION_IN_PROGRESS model; other snackbars are not stored,
     * so dismiss never reaches them.
     */
    private var snackbar: Snackbar? = null

    fun show(model: ErrorModel, content: View, errorLayer: ErrorLayerComponent) {
        when (model) {
            is ErrorModel.High -> showHighError(model, content, errorLayer)
            is ErrorModel.Transient.Low -> showLowError(model, content)
            is ErrorModel.Transient.Medium -> showMediumError(model, content.context)
        }
    }

    private fun showHighError(model: ErrorModel, content: View, errorLayer: ErrorLayerComponent) {
        content.visibility = View.GONE

        // A null retryData gives a null listener rather than a retry click.
        errorLayer.setErrorButtonClickListener(model.retryData?.let { { onErrorRetry(model) } })
        errorLayer.setErrorTitleText(model.title)
        errorLayer.setErrorText(model.message)
        errorLayer.setErrorButtonLabel(model.positiveLabel)

        errorLayer.showError()
    }

    fun showMediumError(model: ErrorModel, context: Context) {
        val dialogBuilder = DialogBuilder(context, model.title, model.message, DialogResources.errorDialog)
        dialogBuilder.setPositiveButton(model.positiveLabel, when {
            // Without retryData the positive button gets no callback.
            model.retryData != null -> {{ onErrorRetry(model) }}
            else -> null
        })

        // The negative button is added only when a label exists.
        model.negativeLabel?.let {
            dialogBuilder.setNegativeButton(it)
        }

        dialogBuilder.create().show()
    }

    fun showLowError(model: ErrorModel, content: View) {
        when (model.type) {
            ValidationStatus.VALIDATION_IN_PROGRESS -> {
                // This branch always offers the retry action, whether or not retryData is set, and
                // replaces any snackbar stored before.
                snackbar = content.makeActionSnackbar(
                    model.message,
                    model.positiveLabel) { onErrorRetry(model) }

                snackbar?.show()
            }
            else -> {
                if (model.retryData == null) {
                    content.makeIconSnackbar(6000, model.message, Drawables.snackbarErrorIcon).show()
                } else {
                    content.makeIconActionSnackbar(
                        6000, model.message, Drawables.snackbarErrorIcon, model.positiveLabel) {
                        onErrorRetry(model)
                    }.show()
                }
            }
        }
    }

    fun dismiss() {
        snackbar?.dismiss()
    }
}
