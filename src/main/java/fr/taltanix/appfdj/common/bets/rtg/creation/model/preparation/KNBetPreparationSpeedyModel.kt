/*
 * Builds the display models for the speedy (flash) bet preparation screen from a bet preparation
 * proxy and a bet state config. Each property is a computed getter that reads the proxy's current
 * grids, Joker+ entries, amount and subscription on every access, so the results follow the
 * proxy's state without any refresh call. Grid, Joker+ and option models come from factories
 * resolved through Kodein, and the grid factory and both workers are keyed by gameType. The labels
 * are French strings built with pluralize.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetBallProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetNumberModel
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetNumberModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetTotalBetModel
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetTotalBetModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNGridModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.utils.KNStringHelper
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetAmountWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetSubscriptionWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.isSpeedyPreparationValid
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.core.data.common.KNValidationStateEnum
import fr.taltanix.appfdj.common.core.data.common.api.toStringOrZero
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNNumberTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isLotoUniverse
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModel
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol
import fr.taltanix.appfdj.common.core.utils.pluralize

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance

class KNBetPreparationSpeedyModel(
    override val di: DI,
    val gameType: KNGameTypeEnum,
    private val betConfig: KNBetStateConfigProxy,
    private val bet: KNBetPreparationProxy
) : KNBetPreparationSpeedyModelProtocol, DIAware {

    /**
     * Resolved lazily on first use, with gameType wrapped in the factory's KNArgs as the binding
     * argument.
     */
    private val betPreparationGridModelFactory: KNBetPreparationGridModelFactoryProtocol by instance(arg = KNBetPreparationGridModelFactory.KNArgs(gameType))
    private val betPreparationJokerPlusModelFactory: KNBetPreparationJokerPlusModelFactoryProtocol by instance()
    /**
     * Used only by the total bet model, to count how many draws the subscription covers.
     */
    private val betSubscriptionWorker: KNBetSubscriptionWorkerProtocol by di.instance(arg = gameType)

    private val betAmountWorker: KNBetAmountWorkerProtocol by instance(arg = gameType)

    /**
     * The add button appears only while the grid count is below bet.maxGrids, so with maxGrids 5
     * and 5 grids it is null. While a flash is being generated it shows LOADING, but its click
     * action stays set.
     */
    override val betPreparationSpeedyAddGrid: KNValidationLabelModelProtocol?
        get() = if (bet.bet.grids.size < bet.maxGrids)
            KNValidationLabelModel(
                validationLabelValue = "Ajouter un flash",
                validationLabelState = if (bet.flashInProgress) KNValidationStateEnum.LOADING else KNValidationStateEnum.NONE,
                validationLabelAction = KNBetAction.KNPlayButtonAction.Click
            )
        else null

    /**
     * Amigo gets no preference model, and every other game type gets one built from the same
     * proxy.
     */
    override val betPreparationSpeedyBetPreference: KNBetPreparationBetPreferenceModelProtocol?
        get() = if (gameType == KNGameTypeEnum.AMIGO) null else KNBetPreparationBetPreferenceModel(bet)

    override val betPreparationSpeedyDescription: String
        get() = "Choisissez le nombre de grilles Flash que vous souhaitez générer pour le prochain tirage"

    /**
     * Grids keep their order, and the factory receives true as its second argument for every grid.
     */
    override val betPreparationSpeedyGrids: List<KNGridModelProtocol>
        get() = bet.bet.grids.map { proxy ->
            betPreparationGridModelFactory.getBetPreparationGridModel(proxy, true)
        }

    override val betPreparationSpeedyGridsMention: String?
        get() {
            // The plural form is chosen only when size is above 1, so zero grids use the singular
            // wording, as one grid does.
            val size = bet.bet.grids.size
            val output = "$size ${"grille".pluralize(size > 1)} ${"jouée".pluralize(size > 1)}"
            // If at least one grid has its option set, a second line names the option for this
            // game type.
            return if (bet.bet.grids.any { it.option }) "$output\navec option ${KNStringHelper.getOptionName(gameType)}" else output
        }

    override val betPreparationSpeedyGridsPrefix: String?
        get() {
            val size = bet.bet.grids.size
            // Null when there are no grids. One grid gives the singular pair, and two or more give
            // the "Mes" plural pair.
            return if (size > 0) "${"Ma".pluralize(size > 1, "Mes")} ${"grille".pluralize(size > 1)}" else null
        }

    // Joker+ is only offered with grids, exactly two Joker+ entries, and for Loto-universe or Keno games
    override val betPreparationSpeedyJokerPlus: KNBetPreparationJokerPlusModelProtocol?
        get() = bet.bet.jokerPlus.takeIf { bet.bet.grids.any() && it.size == 2 && (gameType.isLotoUniverse() || gameType == KNGameTypeEnum.KENO) }
            ?.let { betPreparationJokerPlusModelFactory.getBetPreparationJokerPlusModel(it) }

    /**
     * Null when there are no grids or when the game type has no option model type. Otherwise the
     * factory is fetched from the container on each access, with the config, SPEEDY mode and that
     * type. The builder's values are then copied into a new option model together with the grids.
     */
    override val betPreparationSpeedyOption: KNBetPreparationOptionModelProtocol?
        get() = if (bet.bet.grids.isEmpty()) null else gameType.betPreparationOptionModelTypeEnum?.let { type ->
            di.direct.instance<KNBetPreparationOptionModelFactory.KNArgs, KNBetPreparationOptionModelFactoryProtocol>(
                arg = KNBetPreparationOptionModelFactory.KNArgs(betConfig, KNBetModeEnum.SPEEDY, type)
            ).getBetPreparationOptionModelBuilder(bet.bet.grids).run {
                KNBetPreparationOptionModel(
                    bet.bet.grids,
                    betPreparationJackpotMention,
                    betPreparationAmount,
                    betPreparationAmountNumber,
                    isBetPreparationSelected,
                    betPreparationExplanation,
                    betPreparationMention
                )
            }
        }

    /**
     * An invalid preparation disables the button and drops its click action, so nothing can be
     * played from a disabled button.
     */
    override val betPreparationSpeedyPlay: KNValidationLabelModelProtocol
        get() {
            // Validity is decided entirely by the isSpeedyPreparationValid extension on the proxy.
            val isInvalid = !bet.isSpeedyPreparationValid()
            return KNValidationLabelModel(
                validationLabelValue = if (bet.betPreference == KNBetPreferenceEnum.ONLINE) "Jouer" else "Enregistrer mon bulletin",
                validationLabelDisabled = isInvalid,
                validationLabelAction = if (isInvalid) null else KNBetAction.KNPlayButtonAction.Click
            )
        }

    /**
     * One selector ball is built per possible grid count, with index i and value i + 1, and only
     * the ball equal to the current count is selected. For example, maxGrids 3 with 2 grids gives
     * values 1, 2 and 3 with only 2 selected. With 0 grids no ball is selected.
     */
    override val betPreparationSpeedySelector: List<KNBetNumberModelProtocol>
        get() = bet.bet.grids.size.let { selection ->
            (0 until bet.maxGrids).map {
                KNBetNumberModel(
                    KNBetBallProxy(
                        KNNumberTypeEnum.SELECTOR,
                        it,
                        value = it + 1,
                        selected = selection == (it + 1)
                    )
                )
            }
        }

    /**
     * The annotation appears only when the subscription covers more than one draw. It shows the
     * amount per draw as given by the amount worker, and a missing amount is rendered through
     * toStringOrZero.
     */
    override val betPreparationSpeedyTotalBet: KNBetTotalBetModelProtocol
        get() = KNBetTotalBetModel(
            title = "Mise totale",
            amount = bet.bet.amount.toStringOrZero(),
            annotation = if (betSubscriptionWorker.getNbDraws(bet.bet.subscription) > 1)
                "Soit un montant de ${betAmountWorker.getAmountPerDraw(bet.bet).toStringOrZero()} par tirage"
            else null
        )
}
