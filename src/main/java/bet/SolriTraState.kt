package bet

import app.banner.ErrorUIModel
import app.bet.ui2.SolriTraModel

/**
 * State of the bet preparation screen: loading until the game's model is built, then the model
 * or the error that kept it from being built.
 */
sealed class SolriTraState {
    object Loading : SolriTraState()

    data class SolriTraSuccess(val solriTraModel: SolriTraModel) : SolriTraState()

    data class SolriTraError(val errorUiModel: ErrorUIModel) : SolriTraState()
}
