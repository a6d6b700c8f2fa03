/*
 * Turns a bet grid proxy, and optionally a draw result, into the display model that a grid view
 * reads. The workers for the game come from the Kodein container, keyed by the game type. Each
 * property is a getter, so every read recomputes its value from the grid's current state. The ball
 * models are built from the grid's classic numbers and then its special numbers, and they are
 * marked against the result when one is given.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProperties
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNResultProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.count
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.getClassics
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.selectedStakeAmount
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.getSpecials
import fr.taltanix.appfdj.common.bets.rtg.core.utils.KNStringHelper
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetConfigWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetGridWorkerProtocol
import fr.taltanix.appfdj.common.core.data.common.api.toStringOrEmpty
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isLotoUniverse
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

abstract class KNSimpleGridModel(
    override val di: DI,
    override val gameType: KNGameTypeEnum,
    override val grid: KNBetGridProxy,
    open val result: KNResultProxy? = null
) : KNGridModelProtocol, DIAware {

    /**
     * Both workers are resolved from the container with the game type as the argument, so each
     * model gets the instances bound for its own game.
     */
    private val betConfigWorker: KNBetConfigWorkerProtocol by instance(arg = gameType)

    private val betGridWorker: KNBetGridWorkerProtocol by instance(arg = gameType)

    private val gameConfigProperties: KNBetProperties by lazy { betConfigWorker.gameConfig.properties }

    override val numbers: List<KNBetNumberModelProtocol>
        get() {
            val numbers = mutableListOf<KNBetNumberModelProtocol>()

            val resultNumbers = result?.numbers ?: emptyList()
            val resultSpecials = result?.specials ?: emptyList()

            // Without a result every ball is marked; otherwise only the drawn ones
            numbers.addAll(grid.getClassics().map {
                KNBetNumberModel(
                    ball = it.copy(selected = (resultNumbers.isEmpty() || (resultNumbers.isNotEmpty() && resultNumbers.contains(it.value))))
                )
            })

            // Specials are matched separately from classics, so a result with numbers but no
            // specials leaves every special marked. For example, result numbers [3, 7] and grid
            // classics 3 and 5 give 3 selected and 5 unselected.
            numbers.addAll(grid.getSpecials().map {
                KNBetNumberModel(
                    ball = it.copy(selected = resultSpecials.isEmpty() || (resultSpecials.isNotEmpty() && resultSpecials.contains(it.value)))
                )
            })

            // Classics always come before specials, and the list is rebuilt on every access.
            return numbers
        }

    override val option: String? get() = when(gameType) {
        KNGameTypeEnum.KENO -> if (grid.option) "Option multiplicateur" else null
        KNGameTypeEnum.EUROMILLIONS -> if (grid.option) "Option Étoile+" else null
        KNGameTypeEnum.LOTO -> if (grid.option) "Option 2nd tirage" else null
        else -> null
    }

    /**
     * Euromillions and Loto-universe grids show a grid type, chosen by whether the count of picked
     * numbers makes the bet multiple. Keno shows the selected stake amount, but only when the grid
     * has a stake.
     */
    override val subTitle: String?
        get() = when {
            gameType == KNGameTypeEnum.EUROMILLIONS || gameType.isLotoUniverse -> {
                KNStringHelper.getGridType(betGridWorker.isMultiple(grid.numbers.count()))
            }
            gameType == KNGameTypeEnum.KENO -> {
                if (grid.hasStake) {
                    grid.stakes.selectedStakeAmount.toStringOrEmpty()
                } else null
            }
            else -> null
        }

    /**
     * The grid index is zero-based, so index 0 gives the title for grid 1.
     */
    override val title: String get() = KNStringHelper.getGridTitle(grid.index + 1)

    override val isSelected: Boolean get() = grid.selected

    override val isFavorite: Boolean get() = grid.favorite

    override val isFlashInProgress: Boolean get() = grid.flashInProgress

    override val isDisabled: Boolean get() = grid.disabled
}
