/*
 * Holds the draw time choices, an optional help layer kind and an extra label to show with them.
 */
package bet.ui.model

import app.banner.TextUIModel
import fr.taltanix.domain.bet.data.model.BetHelpLayerType

data class BetEvsaTorUiModel(
    val items: List<DrawTimeItem>,
    val helpLayerType: BetHelpLayerType?,
    val additionnalLabel: TextUIModel,
)
