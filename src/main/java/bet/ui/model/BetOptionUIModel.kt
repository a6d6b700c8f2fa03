/*
 * Describes one selectable bet option: its texts, checkbox state, optional help layer and the
 * colours and backgrounds it is drawn with.
 */
package bet.ui.model

import app.banner.TextUIModel
import app.theme2.ThemedColor
import fr.taltanix.domain.bet.data.model.BetHelpLayerType

/**
 * hasHelpLayer defaults to true apart from helpLayerType, which defaults to null, so both are set
 * separately.
 */
data class BetOptionUiModel(
    val message: TextUIModel,
    val hasHelpLayer: Boolean = true,
    val helpLayerType: BetHelpLayerType? = null,
    val optionName: TextUIModel,
    val additionalInfo: TextUIModel?,
    val checkbox: CheckboxUiModel,
    val gradientBackground: Pair<ThemedColor, ThemedColor>,
    val textColor: ThemedColor,
    val additionnalBackground: Int? = null,
    val ellipseBackground: Int? = null,
)
