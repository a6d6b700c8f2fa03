/*
 * Adapts a grid proxy into the preparation view model by extending the simple grid model with a
 * cart flag. In cart mode only the selected balls are shown, the combination mention is dropped
 * and an incomplete grid's title gets a suffix. Otherwise every ball is listed and the mention is
 * computed. Keno and Amigo also get a stake selector.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetBallProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetNumberModel
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetNumberModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNSimpleGridModel
import fr.taltanix.appfdj.common.core.data.common.api.toStringOrZero
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNExplanationLabelModelProtocol

import org.kodein.di.DI

open class KNBetPreparationGridModel(
    di: DI,
    gameType: KNGameTypeEnum,
    grid: KNBetGridProxy,
    private val cart: Boolean
) : KNSimpleGridModel(di, gameType, grid), KNBetPreparationGridModelProtocol {

    override val moreInfo: KNExplanationLabelModelProtocol?
        get() = if (cart) {
            null
        } else {
            KNBetCombinationModel(di, gameType, grid).getMention()
        }

    /**
     * Cart mode keeps only the selected balls, so a grid with 3 picked numbers shows just those 3
     * numbers.
     */
    override val numbers: List<KNBetNumberModelProtocol>
        get() = if (cart) {
            grid.numbers.filter { ball: KNBetBallProxy -> ball.selected }
                .map { proxy -> KNBetNumberModel(proxy) }
        } else {
            grid.numbers.map { proxy -> KNBetNumberModel(proxy) }
        }

    override val stakeSelector: KNBetStakesSelectorModelProtocol?
        get() = when (gameType) {
            KNGameTypeEnum.KENO, KNGameTypeEnum.AMIGO -> KNBetStakesSelectorModel(grid.stakes)
            else -> null
        }

    /**
     * The amount is shown only once the grid is valid; until then there is no subtitle.
     */
    override val subTitle: String?
        get() = if (grid.valid) grid.amount.toStringOrZero() else null

    override val title: String
        get() = super.title + (if (cart && !grid.valid) " incomplète" else "")
}
