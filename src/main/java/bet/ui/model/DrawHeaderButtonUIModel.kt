/*
 * Holds the text and optional icon for a header button.
 */
package bet.ui.model

import app.banner.IconUIModel
import app.banner.TextUIModel

data class DrawHeaderButtonUIModel(
    val text: TextUIModel,
    val icon: IconUIModel? = null
)
