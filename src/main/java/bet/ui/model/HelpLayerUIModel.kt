package bet.ui.model

import fr.taltanix.domain.bet.data.model.BetHelpLayerType

/**
 * The help layer a bet item opens when its help is tapped.
 */
data class HelpLayerUIModel(
    val type: BetHelpLayerType,
)
