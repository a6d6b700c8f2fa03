/*
 * Supplies the parts of the rejected-grid section: a fixed French title and mention, a fixed
 * CAPPED_GRIDS explanation, and the conversion of a bet's rejected grids into display models. Each
 * KNBetGridModel receives the DI container and the game type given at construction, so all the
 * grid models it produces belong to the same game.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetGridModel
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNGridModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

import org.kodein.di.DI
import org.kodein.di.DIAware

class KNCaldaRioRejectedGridsModelFactory(
    override val di: DI,
    private val gameType: KNGameTypeEnum
): KNCaldaRioRejectedGridsModelFactoryProtocol, DIAware {
    /**
     * Carries the game type, which is the one constructor argument besides di.
     */
    data class KNArgs (
        val gameType: KNGameTypeEnum
    )

    //region KNCaldaRioRejectedGridsModelFactoryProtocol
    override val caldaRioRejectedGridsTitle: String = "Voir les grilles non validées"

    override val caldaRioRejectedGridsMention: String = "En raison du plafonnement de certaines combinaisons, la ou les grilles ci-dessous n'ont pas pu être validées."

    /**
     * Maps each rejected grid, in order, to one KNBetGridModel. For example, two rejected grids
     * give two models, and an empty rejectedGrids gives an empty list.
     */
    override fun getCaldaRioRejectedGridsItems(bet: KNBetProxy): List<KNGridModelProtocol> {
        return bet.rejectedGrids.map {
            return@map KNBetGridModel(
                di = this.di,
                gameType = this.gameType,
                grid = it
            )
        }
    }

    /**
     * The value is always CAPPED_GRIDS, which fits the mention that grids were refused because of
     * combination caps.
     */
    override val caldaRioRejectedGridsExplanation: KNBetExplanationEnum = KNBetExplanationEnum.CAPPED_GRIDS

    //endregion
}
