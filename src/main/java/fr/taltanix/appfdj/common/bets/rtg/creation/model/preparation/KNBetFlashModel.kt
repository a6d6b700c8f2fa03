/*
 * Builds the Flash screen content for one game type. It offers a number selector spanning the
 * config's minimum numbers up to the maximum combination numbers, fixed title strings and a play
 * button. The config worker is resolved from DI with the game type as its argument. The count
 * passed in drives both which selector entry is marked and whether the button is enabled.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetBallProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetNumberModel
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetNumberModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetConfigWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNNumberTypeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModel
import org.kodein.di.DI
import org.kodein.di.instance

/**
 * Implémentation classique de [KNBetFlashModelProtocol].
 */
class KNBetFlashModel(di: DI,
                      gameType: KNGameTypeEnum,
                      private val count: KNCount?
)
    : KNBetFlashModelProtocol {

    // Représente la configuration des paris.
    private val betConfigWorker: KNBetConfigWorkerProtocol by di.instance(arg = gameType)

    /**
     * The list is rebuilt on each access, so a new count means building a new model.
     */
    override val betFlashSelector: List<KNBetNumberModelProtocol>
        get() {
            val min = betConfigWorker.gameConfig.properties.minNumbers.numbers
            // When maxCombiNumbers is null, max is 0, so any positive min gives an empty range and
            // no entries. With min 5 and max 8, the values are 5 to 8 with ballIds 0 to 3, and a
            // count of 6 selects the second entry.
            val max = betConfigWorker.maxCombiNumbers?.numbers ?: 0
            return (min..max).mapIndexed { index, number ->
                val ball = KNBetBallProxy(
                    type = KNNumberTypeEnum.SELECTOR,
                    ballId = index,
                    value = number,
                    selected = count?.numbers == number
                )
                KNBetNumberModel(ball)
            }
        }


    override val betFlashTitle: String
        get() = "Flash"

    override val betFlashSubTitle: String
        get() = "Choisissez le nombre de numéros par grille"

    override val betFlashPlay: KNValidationLabelModel
        get() {
            // A null count means automatic, which disables the button and leaves it with no
            // action.
            val isAutomatic = count == null
            return KNValidationLabelModel(
                validationLabelValue = "Ajouter ce flash",
                validationLabelDisabled = isAutomatic,
                validationLabelAction = if (isAutomatic)
                    null
                else
                    KNBetAction.KNPlayButtonAction.Click
            )
        }
}
