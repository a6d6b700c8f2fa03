/*
 * Exposes the bet's current preference as two fixed labelled choices, and marks as selected the
 * one that matches the preference read from the wrapped bet proxy.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum

class KNBetPreparationBetPreferenceModel(
    private val bet: KNBetPreparationProxy
) : KNBetPreparationBetPreferenceModelProtocol {

    /**
     * The list is rebuilt on every read, so the selection follows the proxy's current preference.
     * If that preference is neither ONLINE nor RETAIL, both items come back unselected.
     */
    override val betPreparationBetPreferenceItems: List<KNBetPreparationBetPreferenceItemModelProtocol>
        get() = listOf(
            KNBetPreparationBetPreferenceItemModel(
                "En ligne",
                bet.betPreference == KNBetPreferenceEnum.ONLINE
            ),
            KNBetPreparationBetPreferenceItemModel(
                "En point de vente",
                bet.betPreference == KNBetPreferenceEnum.RETAIL
            )
        )

    override val betPreparationBetPreferenceTitle: String
        get() = "Jouer"
}
