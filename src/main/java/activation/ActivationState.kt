/*
 * Activation screen state: Loading carries nothing, while Success wraps the model to render.
 */
package activation

sealed class ActivationState {
    data object Loading : ActivationState()

    data class Success(
        val activationUIModel: ActivationUIModel,
    ) : ActivationState()
}
