/*
 * Describes a subscription period picker: labeled items with a selected index, an accent color, an
 * outline default primary and an optional help layer.
 */
package app.bet.grid4

import app.banner.TextUIModel
import app.theme2.TriStateThemedColors
import app.theme2.ThemedColor
import fr.taltanix.domain.bet.data.model.BetHelpLayerType

data class BetSubscriptionUIModel(
    val colorPrimary: ThemedColor = TriStateThemedColors.Instance.outline,
    val colorAccent: ThemedColor,
    val periodLabel: TextUIModel,
    val items: List<TextUIModel>,
    val selectedIndex: Int,
    val helpLayerType: BetHelpLayerType?
)
