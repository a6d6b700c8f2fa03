/*
 * Aggregates a Joker+ section: each entry in jokerPlus carries its own amounts and option,
 * alongside a shared logo, label and colors.
 */
package bet.ui.model

import androidx.compose.runtime.Immutable
import app.banner.IconUIModel
import app.banner.TextUIModel
import app.theme2.ThemedColor
import fr.taltanix.domain.bet.data.model.BetHelpLayerType

/**
 * helpLayerType is the only field typed from the domain layer; reduce is a plain flag.
 */
@Immutable
data class EditableJokerPlusUIModel(
    val logo: IconUIModel,
    val helpLayerType: BetHelpLayerType,
    val jokerPlus: List<EditableJokerPlusDetailUIModel>,
    val announceLabel: TextUIModel,
    val backgroundColor: ThemedColor,
    val outlinedColor: ThemedColor,
    val reduce: Boolean
)
