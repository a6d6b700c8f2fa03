/*
 * Ties an error UI model to the game and grid indices it belongs to.
 */
package app.recap

import app.banner.ErrorUIModel

data class PackFlashErrorUIModel(
    val uiModel: ErrorUIModel,
    val gameIndex: Int,
    val gridIndex: Int,
)
