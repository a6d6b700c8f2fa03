/*
 * Holds the Joker+ recap data: an optional profit, the recapped games and an optional mention
 * text.
 */
package model.jokerplus

import fr.taltanix.apps.maitre.bet.model.jokerplus.JokerPlusGameRecapModel
import fr.taltanix.design.core.model.ProfitModel

data class JokerPlusDetails(
    val profit: ProfitModel?,
    val games: List<JokerPlusGameRecapModel>,
    val mention: String?
)
