package favorite.creation

import bet.ui.model.EditableBallUIModel

/**
 * What the grid creation screen sends to [AlbeVexViewModel].
 */
sealed class AlbeVexEvent {

    data class ToggleBall(val ball: EditableBallUIModel) : AlbeVexEvent()

    object ToggleSelectionMode : AlbeVexEvent()

    object Info : AlbeVexEvent()

    object Back : AlbeVexEvent()

    object Cancel : AlbeVexEvent()

    object Save : AlbeVexEvent()
}
