/*
 * Both flash variants carry an error UI model; only ReFlash also names a grid by its index.
 */
package app.bet.click

import app.banner.ErrorUIModel

sealed class FlashAction(open val uiModel: ErrorUIModel) {

    data class AddFlash(override val uiModel: ErrorUIModel) : FlashAction(uiModel)

    data class ReFlash(override val uiModel: ErrorUIModel, val gridIndex: Int) : FlashAction(uiModel)
}
