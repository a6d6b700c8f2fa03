/*
 * Bundles an optional title, a button text and the GameInProgressAction paired with that button.
 */
package app.bet2

import app.banner.TextUIModel

class GameInProgressUiModel(
    val title: TextUIModel?,
    val button: TextUIModel,
    val action: GameInProgressAction
)
