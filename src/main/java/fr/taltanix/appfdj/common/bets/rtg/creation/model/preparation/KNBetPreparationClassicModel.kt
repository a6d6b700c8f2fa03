/*
 * Assembles, on every read, the display models of a classic-mode bet preparation from a
 * preparation proxy and a bet state config. Each property is a computed getter, so it reflects the
 * proxy's current grids, preference and subscription rather than a cached value. Sub-models come
 * from factories and workers resolved through Kodein, several of them keyed by the game type given
 * at construction. Game-type and preference checks decide which sections exist, and a section the
 * current game does not show comes back as null.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.config.KNBetConfigHelperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetTotalBetModel
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetTotalBetModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNGridModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetAmountWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetSubscriptionWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.isClassicPreparationValid
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.core.data.common.api.toStringOrZero
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isLotoUniverse
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModel
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * The gameType parameter feeds both the DI lookups below and the overridden gameType property,
 * while bet and betConfig are kept and read again on each getter call.
 */
internal class KNBetPreparationClassicModel(
    override val di: DI,
    gameType: KNGameTypeEnum,
    private val betConfig: KNBetStateConfigProxy,
    private val bet: KNBetPreparationProxy,
) : KNBetPreparationClassicModelProtocol,
    DIAware {

    /**
     * Delegated with by instance(), so Kodein resolves the factory on first access rather than at
     * construction. The KNArgs wrapper passes the game type to select the factory binding.
     */
    private val betPreparationGridModelFactory: KNBetPreparationGridModelFactoryProtocol by instance(arg = KNBetPreparationGridModelFactory.KNArgs(gameType))
    private val betPreparationJokerPlusModelFactory: KNBetPreparationJokerPlusModelFactoryProtocol by instance()
    private val betPreparationGroupGameModelFactory: KNBetPreparationGroupGameModelFactoryProtocol by instance()
    private val betPreparationSubscriptionModelFactory: KNBetPreparationSubscriptionModelFactoryProtocol by instance(arg = KNBetPreparationSubscriptionModelFactory.KNArgs(gameType))
    private val betPreparationGaugeModelFactory: KNBetPreparationGaugeModelFactoryProtocol by instance(arg = KNBetPreparationGaugeModelFactory.KNArgs(gameType))

    private val betConfigHelper: KNBetConfigHelperProtocol by instance()
    /**
     * Both workers take the game type itself as the DI argument rather than a KNArgs wrapper.
     */
    private val betSubscriptionWorker: KNBetSubscriptionWorkerProtocol by instance(arg = gameType)
    private val betAmountWorker: KNBetAmountWorkerProtocol by instance(arg = gameType)

    override val gameType: KNGameTypeEnum = gameType

    override val betPreparationClassicAddGrid: KNValidationLabelModelProtocol? get() {
        // The add-grid button is hidden once the grid count reaches maxGrids. For example, with
        // maxGrids 2 and two grids this returns null, and with one valid grid it returns an
        // enabled button.
        return if (bet.bet.grids.size < bet.maxGrids) {
            // An empty bet or one holding an invalid grid cannot get another grid yet
            val isInvalid = bet.bet.grids.isEmpty() || bet.bet.grids.any { grid -> !grid.valid }
            KNValidationLabelModel(
                validationLabelValue = "Ajouter une grille",
                validationLabelDisabled = isInvalid,
                validationLabelAction = if (isInvalid) null else KNBetAction.KNPlayButtonAction.Click
            )
        } else null
    }

    /**
     * Only the grids that are not selected are listed here, built with the flag true, while the
     * selected grid goes through betPreparationClassicCurrentGrid with the flag false.
     */
    override val betPreparationClassicAdditionalGrids: List<KNGridModelProtocol> get() {
        return bet.bet.grids
            .filter { !it.selected }
            .map { betPreparationGridModelFactory.getBetPreparationGridModel(it, true) }
    }

    override val betPreparationClassicBetPreference: KNBetPreparationBetPreferenceModelProtocol? get() {
        // AMIGO gets no bet-preference section. Every other game gets a model built directly on
        // the proxy.
        return if (gameType != KNGameTypeEnum.AMIGO) {
            KNBetPreparationBetPreferenceModel(bet)
        } else null
    }

    override val betPreparationClassicCurrentGrid: KNBetPreparationGridModelProtocol get() {
        // first throws NoSuchElementException when no grid is selected, so this getter needs at
        // least one selected grid. The gauge getter guards against that case instead.
        return bet.bet.grids.first { it.selected }.let { currentGrid ->
            betPreparationGridModelFactory.getBetPreparationGridModel(currentGrid, false)
        }
    }

    override val betPreparationClassicCurrentGridMenu: List<KNBetPreparationGridMenuModelProtocol> get() {
        val gameMenu = betConfigHelper.getGameConfig(gameType).menu
        // A new menu factory is built on every read from the game config's menu and the current
        // proxy.
        return KNBetPreparationGridMenuModelFactory(gameMenu, bet).betGridMenu
    }

    override val betPreparationClassicGauge: KNBetPreparationGaugeModelProtocol? get() {
        return when (gameType) {
            KNGameTypeEnum.KENO -> {
                // The takeIf check ensures at least one grid is selected, so the following first
                // cannot throw and the result falls back to null when nothing is selected.
                bet.bet.grids
                    .takeIf { it.any { grid -> grid.selected } }
                    ?.first { it.selected }
                    ?.let { currentGrid -> betPreparationGaugeModelFactory.getBetPreparationGaugeModel(currentGrid) }
            }
            else -> null
        }
    }

    override val betPreparationClassicGroupGame: KNBetPreparationGroupGameModelProtocol? get() {
        // The group-game section appears only for a RETAIL preference in the Loto universe. An
        // ONLINE bet on the same game gets null.
        return if (bet.betPreference == KNBetPreferenceEnum.RETAIL && gameType.isLotoUniverse()) {
            betPreparationGroupGameModelFactory.getBetPreparationGroupGame(bet.bet.groupGame)
        } else null
    }

    override val betPreparationClassicJokerPlus: KNBetPreparationJokerPlusModelProtocol? get() {
        // Joker+ is shown only when the bet holds exactly two joker entries and the game is in the
        // Loto universe or is KENO. Any other count, such as zero or three, yields null.
        return bet.bet.jokerPlus.takeIf { it.size == 2 && (gameType.isLotoUniverse() || gameType == KNGameTypeEnum.KENO) }
            ?.let { betJokers -> betPreparationJokerPlusModelFactory.getBetPreparationJokerPlusModel(betJokers) }
    }

    override val betPreparationClassicOption: KNBetPreparationOptionModelProtocol? get() {
        // Games whose betPreparationOptionModelTypeEnum is null have no option section. Otherwise
        // the option factory is fetched directly from DI on each read, because its argument
        // bundles the current betConfig, the CLASSIC mode and the option type.
        return gameType.betPreparationOptionModelTypeEnum?.let { optionType ->
            val optionArgs = KNBetPreparationOptionModelFactory.KNArgs(
                betConfig = betConfig,
                mode = KNBetModeEnum.CLASSIC,
                optionTypeEnum = optionType
            )
            val optionFactory = di.direct.instance<KNBetPreparationOptionModelFactory.KNArgs, KNBetPreparationOptionModelFactoryProtocol>(arg = optionArgs)
            // The builder and the resulting model both receive only the selected grids, so the
            // option text is derived from the current grid set.
            val selectedGrids = bet.bet.grids.filter { grid -> grid.selected }
            val builder = optionFactory.getBetPreparationOptionModelBuilder(selectedGrids)
            KNBetPreparationOptionModel(
                grids = selectedGrids,
                betPreparationOptionJackpotMention = builder.betPreparationJackpotMention,
                betPreparationOptionDrawAmount = builder.betPreparationAmount,
                betPreparationOptionDrawAmountNumber = builder.betPreparationAmountNumber,
                isBetPreparationOptionSelected = builder.isBetPreparationSelected,
                betPreparationOptionExplanation = builder.betPreparationExplanation,
                betPreparationOptionMention = builder.betPreparationMention
            )
        }
    }

    override val betPreparationClassicPlay: KNValidationLabelModelProtocol get() {
        // When the preparation is invalid, the button is disabled and its action is null, so it
        // stays inert.
        val isInvalid = !bet.isClassicPreparationValid()
        // ONLINE shows "Jouer", and any other preference, such as RETAIL, shows "Enregistrer mon
        // bulletin". The disabled state is the same in either case.
        return KNValidationLabelModel(
            validationLabelValue = if (bet.betPreference == KNBetPreferenceEnum.ONLINE) "Jouer" else "Enregistrer mon bulletin",
            validationLabelDisabled = isInvalid,
            validationLabelAction = if (isInvalid) null else KNBetAction.KNPlayButtonAction.Click
        )
    }

    override val betPreparationClassicSubscription: KNBetPreparationSubscriptionModelProtocol? get() {
        // A subscription section exists only for these five games. Any other game type returns
        // null.
        return if (
            gameType == KNGameTypeEnum.LOTO ||
            gameType == KNGameTypeEnum.EUROMILLIONS ||
            gameType == KNGameTypeEnum.EURODREAMS ||
            gameType == KNGameTypeEnum.KENO ||
            gameType == KNGameTypeEnum.AMIGO
        ) {
            // The factory receives both the next draw day and the list of next draws from the
            // state config, together with the proxy.
            betPreparationSubscriptionModelFactory.getBetPreparationSubscriptionModel(
                betProxy = bet,
                nextDraw = betConfig.nextDrawDay,
                nextDrawsEuml = betConfig.nextDraws
            )
        } else null
    }

    override val betPreparationClassicTotalBet: KNBetTotalBetModelProtocol get() {
        val text = when {
            // The per-draw amount line appears only for jalvaRel or more than one draw. A single
            // plain draw gets a null text, because the total already equals the per-draw amount.
            bet.bet.subscription.jalvaRel || betSubscriptionWorker.getNbDraws(bet.bet.subscription) > 1 -> {
                "Soit un montant de ${betAmountWorker.getAmountPerDraw(bet.bet).toStringOrZero()} par tirage"
            }
            else -> null
        }
        // The title is always the fixed "Mise totale" label, and the amount is the bet's total.
        // For example, a subscription over three draws without jalvaRel gets the per-draw
        // annotation, while one draw without jalvaRel leaves the annotation null.
        return KNBetTotalBetModel(
            title = "Mise totale",
            amount = bet.bet.amount.toStringOrZero(),
            annotation = text
        )
    }
}
