/*
 * Describes the grids of a bet that were not validated because some combinations were capped. It
 * gives a fixed title, mention and explanation kind, and one grid model for each rejected grid.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetGridModel
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNGridModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.di.DI
import org.kodein.di.DIAware

internal class KNMineTiaRejectedGridsModel(
    override val di: DI,
    private val gameType: KNGameTypeEnum,
    private val bet: KNBetProxy,
) : KNMineTiaRejectedGridsModelProtocol, DIAware {

    /**
     * The title and mention are constant French strings that do not depend on the bet.
     */
    override val mineTiaRejectedGridsTitle: String
        get() = "Voir les grilles non validées"

    override val mineTiaRejectedGridsMention: String
        get() = "En raison du plafonnement de certaines combinaisons, la ou les grilles ci-dessous n'ont pas pu être validées."

    override val mineTiaRejectedGridsExplanation: KNBetExplanationEnum
        get() = KNBetExplanationEnum.CAPPED_GRIDS

    /**
     * Keeps the order of bet.rejectedGrids and gives an empty list when there are none. The list
     * is rebuilt on each read.
     */
    override val mineTiaRejectedGridsItems: List<KNGridModelProtocol>
        get() = bet.rejectedGrids.map { KNBetGridModel(di, gameType, it) }
}
