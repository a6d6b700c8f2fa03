/*
 * Holds the card screen's state: loading, an error with its UI model, or success with the
 * CardUIModel.
 */
package fdj.card.ui

import app.banner.ErrorUIModel

internal sealed class CardUIState {
    data object LoadingState: CardUIState()
    data class ErrorState(val errorUIModel: ErrorUIModel): CardUIState()
    data class SuccessState(val model: CardUIModel): CardUIState()
}
