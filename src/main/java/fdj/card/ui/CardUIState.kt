package fdj.card.ui

import app.banner.ErrorUIModel

/**
 * Only one state holds at a time, and only Success carries a card model.
 */
internal sealed class CardUIState {
    data object Loading: CardUIState()
    data class Error(val errorUIModel: ErrorUIModel): CardUIState()
    data class Success(val model: CardUIModel): CardUIState()
}
