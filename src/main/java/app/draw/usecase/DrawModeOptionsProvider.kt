/*
 * Builds a fresh two-entry list of draw-mode selectors on each call: classic first, then second
 * draw.
 */
package app.draw.usecase

import lottery.draw.DrawType
import lottery.draw.ShareSelector

class DrawModeOptionsProvider {

    fun getDrawModes(): List<ShareSelector.ShareSelectorLoto> {
        return listOf(
            ShareSelector.ShareSelectorLoto(DrawType.CLASSIC),
            ShareSelector.ShareSelectorLoto(DrawType.SECOND_DRAW),
        )
    }
}
