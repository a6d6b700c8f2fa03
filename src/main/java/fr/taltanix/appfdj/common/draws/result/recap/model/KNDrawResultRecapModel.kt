/*
 * Builds the recap data for one draw: a fixed title, a list of recap pages and a "Voir plus" link.
 * The pages come from one of three page factories fetched through Kodein, and the game type picks
 * which one. The link routes to the draw detail screen using the draw's id.
 */
package fr.taltanix.appfdj.common.draws.result.recap.model

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isLotoUniverse
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModel
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawResultProxy
import fr.taltanix.appfdj.common.draws.result.recap.interactor.KNDrawResultRecapAction
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

public class KNDrawResultRecapModel(
    override val di: DI,
    private val gameType: KNGameTypeEnum,
    private val draw: KNDrawResultProxy
) : KNDrawResultRecapModelProtocol, DIAware {
    val drawRecapTitle: String = "Résultats du tirage"

    /**
     * Each `by instance` delegate is resolved lazily on first access, so only the factory that
     * getDrawRecapPages actually reads is fetched. Each factory is bound with its own argument
     * type.
     */
    private val drawResultRecapPageModelLotoFactory: KNDrawResultRecapPageModelFactoryProtocol by instance(
        arg = KNDrawResultRecapPageModelLotoFactory.KNArgs(
            gameType = gameType,
            draw = draw
        )
    )

    private val drawResultRecapPageModelEumlFactory: KNDrawResultRecapPageModelFactoryProtocol by instance(
        arg = KNDrawResultRecapPageModelEumlFactory.KNArgs(draw = draw)
    )
    private val drawResultRecapPageModelKenoFactory: KNDrawResultRecapPageModelFactoryProtocol by instance(
        arg = KNDrawResultRecapPageModelKenoFactory.KNArgs(draw = draw)
    )

    /**
     * Branch order matters because isLotoUniverse is tested before the exact matches. For example,
     * KENO reaches the third branch, and any other game type gets an empty list.
     */
    fun getDrawRecapPages(): List<KNDrawResultRecapPageModelProtocol> =
        when {
            gameType.isLotoUniverse -> drawResultRecapPageModelLotoFactory.drawRecapPages
            gameType == KNGameTypeEnum.EUROMILLIONS -> drawResultRecapPageModelEumlFactory.drawRecapPages
            gameType == KNGameTypeEnum.KENO -> drawResultRecapPageModelKenoFactory.drawRecapPages
            else -> emptyList()
        }

    /**
     * The getter builds a new label model on every read, with the draw id converted to a String
     * for the routing action.
     */
    val drawRecapPrizeArray: KNValidationLabelModelProtocol
        get() = KNValidationLabelModel(
            title = "Voir plus",
            route = KNDrawResultRecapAction.KNRouting.KNOpenDrawDetail(id = draw.id.toString())
        )
}
