/*
 * Display state for an add-flash prompt; its background color and animation resource may be
 * absent.
 */
package bet.ui.model

import app.banner.LoadingState
import app.banner.TextUIModel
import app.theme2.ThemedColor

data class AddFlashUIModel(
        val title: TextUIModel,
        val addFlashButton: LoadingState,
        val backgroundColor: ThemedColor?,
        val animationResId: Int?
)
