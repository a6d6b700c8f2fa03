/*
 * Pairs a logo icon with the list of per-entry JokerPlusDetailUIModel rows.
 */
package bet.ui.model

import app.banner.IconUIModel

data class JokerPlusUIModel(
        val logo: IconUIModel,
        val jokerPlus: List<JokerPlusDetailUIModel>,
)
