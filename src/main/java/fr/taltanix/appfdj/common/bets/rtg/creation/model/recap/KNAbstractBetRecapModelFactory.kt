/*
 * Builds the recap screen model for a prepared bet. getBetRecapModel calls each open getter once
 * and packs the results into one KNBetRecapModel, so a subclass changes one part by overriding its
 * getter. Every getter reads the same KNBetPreparationProxy and betConfig given to the
 * constructor. Workers and sub-factories come from Kodein DI, some as lazily resolved properties
 * and others resolved on each call. Several parts are gated: the option parts by per-game catalog
 * flags, the welriLia label by a feature flag and a configured time window, and the Joker+ part by
 * the worker's activation check.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.recap

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.amountPerDraw
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetInfoModelFactory
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetInfoModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetSubscriptionModelFactory
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetSubscriptionModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetTotalBetModel
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetTotalBetModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNGridModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetJokerPlusWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetSubscriptionWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationGridModel
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationOptionModel
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationOptionModelFactory
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationOptionModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationOptionModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationOptionModelTypeEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.betPreparationOptionModelTypeEnum
import fr.taltanix.appfdj.common.core.data.common.KNValidationStateEnum
import fr.taltanix.appfdj.common.core.data.common.api.toStringOrZero
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNLabelModel
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNSectionModel
import fr.taltanix.appfdj.common.core.model.common.KNSectionsGroupModel
import fr.taltanix.appfdj.common.core.model.common.KNSectionsGroupModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModel
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.core.utils.pluralize
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.datenow.KNDateNowWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAnnounceProxy
import fs0.o
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import com.soywiz.klock.DateTimeSpan
import com.soywiz.klock.days

/**
 * Generic model factory
 */
abstract class KNAbstractBetRecapModelFactory(
    override val di: DI,
    protected val bet: KNBetPreparationProxy,
    protected val announces: List<KNDrawAnnounceProxy>?,
    protected val betConfig: KNBetStateConfigProxy
) : KNBetRecapModelFactoryProtocol, DIAware {
    /**
     * Subclasses may override this, and grids, options and the final model use it, but the DI
     * arguments below take bet.gameType directly, so an override does not reach those workers or
     * factories.
     */
    open val gameType: KNGameTypeEnum = bet.gameType
    /**
     * These `by instance()` delegates resolve on first access, not at construction, so a missing
     * binding fails only when the getter that uses it runs.
     */
    private val betJokerPlusWorker: KNBetJokerPlusWorkerProtocol by instance()
    /**
     * This uses an argument-based binding keyed on the game type and the bet. The instance is
     * built once, on first use, with the values the bet has at that time.
     */
    private val betsInfoModelFactory: KNBetInfoModelFactoryProtocol by instance(arg = KNBetInfoModelFactory.KNArgs(gameType = bet.gameType, bet = bet.bet))
    private val catalogWorker: KNCatalogWorkerProtocol by instance()
    /**
     * This is bound per game type. The welriLia label uses it to read the period count and
     * duration count of the subscription.
     */
    private val subscriptionWorker: KNBetSubscriptionWorkerProtocol by instance(arg = bet.gameType)
    private val dateHelper: KNDateHelperProtocol by instance()
    private val gamesConfigWorker: KNGamesConfigWorkerProtocol by instance()
    private val dateNowWorker: KNDateNowWorkerProtocol by instance()

    // region Summary

    open fun getBetRecapBetsInfoSummary(): KNSectionsGroupModelProtocol? {
        // Collects at most two sections, subscription first and then bet info. Each is added only
        // when it has at least one non-null label.
        val sections = arrayListOf<KNSectionModel>()
        // Abonnement
        val subscriptionModelFactoryFactory: KNBetSubscriptionModelFactoryProtocol by
            di.instance(arg = KNBetSubscriptionModelFactory.KNArgs(gameType = bet.gameType, bet = bet.bet))
        // The period and duration labels may each be null. Nulls are filtered out before a section
        // is built.
        val subscriptionModels = arrayListOf<KNLabelModelProtocol?>()
        subscriptionModels.add(subscriptionModelFactoryFactory.betSubscriptionPeriod)
        subscriptionModels.add(subscriptionModelFactoryFactory.betSubscriptionDuration)
        // takeIf turns an all-null list into null, so no empty section is ever added.
        subscriptionModels.filterNotNull().takeIf { it.isNotEmpty() }?.let { sections.add(KNSectionModel(sectionItems = it)) }
        // Bet info
        val betInfoModels = arrayListOf<KNLabelModelProtocol?>()
        // The order of these adds is the display order inside the bet-info section.
        betInfoModels.add(betsInfoModelFactory.betInfoPartBet)
        betInfoModels.add(betsInfoModelFactory.betInfoParts)
        betInfoModels.add(betsInfoModelFactory.betInfoBet)
        betInfoModels.add(betsInfoModelFactory.betInfoOptionBet)
        betInfoModels.add(betsInfoModelFactory.betInfoJokerPlusBet)
        // With jalvaRel, the per-draw amount is shown together with a mention that gives
        // bet.bet.amount as the weekly figure.
        if (bet.bet.jalvaRel) {
            // This label is never null, so whenever jalvaRel is true the bet-info section is
            // present even if every factory label is null.
            betInfoModels.add(
                KNLabelModel(
                    titleStr = "Mise par tirage\n(débitée 6 jours à l'avance)",
                    valueStr = "${bet.bet.amountPerDraw.toStringOrZero()}",
                    annotationStr = "Soit un montant de ${bet.bet.amount.toStringOrZero()} / semaine"
                )
            )
        }
        betInfoModels.filterNotNull().takeIf { it.isNotEmpty() }?.let { sections.add(KNSectionModel(sectionItems = it)) }
        // Result
        if (sections.isEmpty()) return null
        return KNSectionsGroupModel(
            sectionsGroupTitle = "Détails de ma sélection",
            sectionsGroupItems = sections
        )
    }

    /**
     * Returns a warning only when the feature flag is on, the game config has a welriLia entry
     * with both start and end, the current time of day is inside that window, and a selected
     * period falls on today's weekday. The wording and date depend on the subscription's period
     * count and duration count.
     */
    open fun getBetRecapWelriLiaLabel(): String? {
        // Feature flag
        if (!catalogWorker.features.isBetRecapWelriLiaEnabled) return null
        // Game config
        val welriLia = gamesConfigWorker.getRTGGameConfig(bet.gameType).properties.welriLiaHours
            ?: return null
        // dateNow serves twice: its weekday picks the period and its hours and minutes are tested
        // against the window.
        val dateNow = dateNowWorker.getDateNow()
        // Only a selected period whose subValue gives the same dayOfWeek as the current date can trigger
        // the label; if none does, the method returns null below.
        val firstSelectedDraw = bet.bet.subscription.periods.firstOrNull { it.selected && it.subValue?.dayOfWeek == dateNow.dayOfWeek }
        // Start, end and now are reduced to hour-and-minute spans, so the comparison ignores the
        // date. Both bounds are inclusive: with a window of 18:00 to 20:30, both 18:00 and 20:30
        // pass and 20:31 returns null.
        val startBreak = welriLia.start?.let { DateTimeSpan(0, 0, 0, 0, it.hour, it.minute) }
        val endBreak = welriLia.end?.let { DateTimeSpan(0, 0, 0, 0, it.hour, it.minute) }
        val now = DateTimeSpan(0, 0, 0, 0, dateNow.hours, dateNow.minutes)
        // Any missing piece (no matching period, or no start or end) ends the method with null
        // before any date arithmetic.
        if (firstSelectedDraw == null || startBreak == null || endBreak == null
            || now < startBreak || now > endBreak
        ) return null

        // The `(duration - 1) * 7` day shifts below treat this value as a count of weeks.
        val duration = subscriptionWorker.getDurationSize(bet.bet.subscription)

        // With more than one period, the warning names the next selected period after today's
        // rather than today's.
        if (subscriptionWorker.getPeriodSize(bet.bet.subscription) > 1) {
            // First selected period once the current draw is skipped
            val nextDraw = bet.bet.subscription.periods.dropWhile { period ->
                period != firstSelectedDraw
            }.drop(1).firstOrNull { it.selected }
            val firstDraw = when {
                // The date is moved back by whole weeks for multi-week durations. Example:
                // duration 3 gives (3 - 1) * 7 = 14 days before the next draw's subValue.
                duration > 1 -> nextDraw?.subValue?.minus(((duration - 1) * 7).days)
                else -> nextDraw?.subValue
            }
            return "Attention ! Votre prise de jeu sera enregistrée pour un premier tirage le ${
                firstDraw?.let { o.r(dateHelper.formatDate(date = it, formatOut = "EEEE dd MMMM")) }
            } !"
        }

        // The single-period case applies the same week shift to today's own period. A null
        // subValue returns null here.
        val convertedFirstDraw = when {
            duration > 1 -> firstSelectedDraw.subValue?.minus(((duration - 1) * 7).days)
            else -> firstSelectedDraw.subValue
        } ?: return null

        // If the shifted date is today, the draw shown is exactly 7 days from now. Otherwise it is
        // the period's own subValue. With duration 1 the shifted date equals subValue, whose
        // weekday already matches today.
        val drawDate = if (dateHelper.sameDay(convertedFirstDraw, dateNow)) {
            dateNow.plus(DateTimeSpan(0, 0, 0, 7))
        } else {
            firstSelectedDraw.subValue
        }
        return "Attention ! Votre prise de jeu sera enregistrée pour le tirage du ${
            dateHelper.formatDate(date = drawDate, formatOut = "EEEE dd MMMM")
        } !"
    }

    /**
     * Only the subscription's unavailable flag produces a mention. Otherwise no migration text is
     * shown.
     */
    open fun getBetRecapGameMigrationMention(): String? =
        when {
            bet.bet.subscription.unavailable -> "Un des jours de tirage et/ou abonnement que vous avez sélectionné n'est plus disponible. Les informations ci-dessous ont été modifiées en fonction."
            else -> null
        }
    // endregion


    open fun getBetRecapGrids(): List<KNGridModelProtocol> = bet.bet.grids.map {
        // One grid model per bet grid, in the same order. cart = true is passed to every model
        // built here.
        KNBetPreparationGridModel(
            di = di,
            gameType = gameType,
            grid = it,
            cart = true
        )
    }

    /**
     * pluralize receives gridsSize > 1, so zero and one grid both get the singular words, and two
     * or more get the plural.
     */
    open fun getBetRecapGridsMention(): String? {
        val gridsSize = bet.bet.grids.size
        return "$gridsSize ${"grille".pluralize(gridsSize > 1)} ${"jouée".pluralize(gridsSize > 1)}"
    }


    /**
     * When the worker reports no active Joker+, the recap has no Joker+ part at all.
     */
    open fun getBetRecapJokerPlus(): KNBetJokerPlusRecapModelProtocol? {
        if (!betJokerPlusWorker.activated(jokers = bet.bet.jokerPlus)) return null
        // The model is resolved through a delegated property and is only built when it is read on
        // the return line.
        val modelFactory: KNBetJokerPlusRecapModelProtocol by di.instance(
            arg = KNBetJokerPlusRecapModel.KNArgs(jokerPlus = bet.bet.jokerPlus)
        )
        return modelFactory
    }


    open fun getBetRecapMention(): String =
        "Lisez bien les informations ci-contre. Si celles-ci sont correctes, cliquez sur Valider (votre crédit sera débité du montant de votre mise). Sinon, vous pouvez revenir sur la page précédente pour corriger votre choix."

    /**
     * Arguments are evaluated top to bottom, so every getter runs exactly once per call, in this
     * order, even for parts that end up null.
     */
    override fun getBetRecapModel(): KNBetRecapModelProtocol {
        return KNBetRecapModel(
            gameType = gameType,
            _betRecapTitle = getBetRecapTitle(),
            _betRecapGridsMention = getBetRecapGridsMention(),
            _betRecapMultichancesGridsMention = getBetRecapMultichancesGridsMention(),
            _betRecapGrids = getBetRecapGrids(),
            _betRecapOption = getBetRecapOption(),
            _betRecapOptions = getBetRecapOptions(),
            _betRecapMyMillionCodes = getBetRecapMyMillionCodes(),
            _betRecapRaffleCodes = getBetRecapRaffleCodes(),
            _betRecapJokerPlus = getBetRecapJokerPlus(),
            _betRecapGameMigrationMention = getBetRecapGameMigrationMention(),
            _betRecapBetsInfoSummary = getBetRecapBetsInfoSummary(),
            _betRecapJalvaRelRule = getBetRecapJalvaRelRule(),
            _betRecapWelriLiaLabel = getBetRecapWelriLiaLabel(),
            _betRecapTotalBet = getBetRecapTotalBet(),
            _betRecapPlay = getBetRecapPlay(),
            _betRecapMention = getBetRecapMention()
        )
    }

    /**
     * This and getBetRecapOptions are paired. For LOTO, EUROMILLIONS and KENO the game's
     * isNewBetRecapOptionEnabled flag makes exactly one of them return a value. For any other
     * option type both go on to build a model.
     */
    open fun getBetRecapOption(): KNBetPreparationOptionModelProtocol? {
        val option = gameType.betPreparationOptionModelTypeEnum ?: return null
        when (option) {
            KNBetPreparationOptionModelTypeEnum.LOTO -> {
                if (catalogWorker.get().tmpFeaturesLoto.isNewBetRecapOptionEnabled) return null
            }
            KNBetPreparationOptionModelTypeEnum.EUROMILLIONS -> {
                if (catalogWorker.get().tmpFeaturesEuml.isNewBetRecapOptionEnabled) return null
            }
            KNBetPreparationOptionModelTypeEnum.KENO -> {
                if (catalogWorker.get().tmpFeaturesKeno.isNewBetRecapOptionEnabled) return null
            }
            else -> {}
        }

        // The option factory is resolved on every call, always in SPEEDY mode, with the shared
        // betConfig.
        val factory: KNBetPreparationOptionModelFactoryProtocol = di.direct.instance(
            arg = KNBetPreparationOptionModelFactory.KNArgs(
                betConfig = betConfig,
                mode = KNBetModeEnum.SPEEDY,
                optionTypeEnum = option
            )
        )
        val grids = bet.bet.grids
        // A single builder covers all grids together, so this one option model reflects the whole
        // bet.
        val builder = factory.getBetPreparationOptionModelBuilder(grids)
        return KNBetPreparationOptionModel(
            grids = grids,
            betPreparationOptionJackpotMention = builder.betPreparationJackpotMention,
            betPreparationOptionDrawAmount = builder.betPreparationAmount,
            betPreparationOptionDrawAmountNumber = builder.betPreparationAmountNumber,
            isBetPreparationOptionSelected = builder.isBetPreparationSelected,
            betPreparationOptionExplanation = builder.betPreparationExplanation,
            betPreparationOptionMention = builder.betPreparationMention
        )
    }

    /**
     * Inverse flag check of getBetRecapOption: this per-grid list is built only when the new recap
     * option is enabled.
     */
    open fun getBetRecapOptions(): List<KNBetRecapOptionModelProtocol>? {
        val option = gameType.betPreparationOptionModelTypeEnum ?: return null
        when (option) {
            KNBetPreparationOptionModelTypeEnum.LOTO -> {
                if (!catalogWorker.get().tmpFeaturesLoto.isNewBetRecapOptionEnabled) return null
            }
            KNBetPreparationOptionModelTypeEnum.EUROMILLIONS -> {
                if (!catalogWorker.get().tmpFeaturesEuml.isNewBetRecapOptionEnabled) return null
            }
            KNBetPreparationOptionModelTypeEnum.KENO -> {
                if (!catalogWorker.get().tmpFeaturesKeno.isNewBetRecapOptionEnabled) return null
            }
            else -> {}
        }

        val factory: KNBetPreparationOptionModelFactoryProtocol = di.direct.instance(
            arg = KNBetPreparationOptionModelFactory.KNArgs(
                betConfig = betConfig,
                mode = KNBetModeEnum.SPEEDY,
                optionTypeEnum = option
            )
        )
        // Each grid gets its own builder, so the result has the same size and order as the grids,
        // with each entry computed from one grid alone.
        return bet.bet.grids.map { grid ->
            val builder = factory.getBetPreparationOptionModelBuilder(grids = listOf(grid))
            val model = KNBetPreparationOptionModel(
                grids = listOf(grid),
                betPreparationOptionJackpotMention = builder.betPreparationJackpotMention,
                betPreparationOptionDrawAmount = builder.betPreparationAmount,
                betPreparationOptionDrawAmountNumber = builder.betPreparationAmountNumber,
                isBetPreparationOptionSelected = builder.isBetPreparationSelected,
                betPreparationOptionExplanation = builder.betPreparationExplanation,
                betPreparationOptionMention = builder.betPreparationMention
            )
            // Only the numeric draw amount, the selected state and the explanation carry over from
            // the intermediate model. The jackpot mention and the text amount are dropped.
            KNBetRecapOptionModel(
                grid = grid,
                betPreparationOptionDrawAmount = model.betPreparationOptionDrawAmountNumber,
                isBetPreparationOptionSelected = model.isBetPreparationOptionSelected,
                betPreparationOptionExplanation = model.betPreparationOptionExplanation
            )
        }
    }

    open fun getBetRecapPlay(): KNValidationLabelModelProtocol {
        // playable requires both a valid bet and no bet in progress. Example: valid and in
        // progress gives "Validation en cours", a disabled button, the LOADING state and no
        // action. Invalid and idle gives "Valider", disabled, NONE and no action.
        val playable = bet.valid && !bet.betInProgress
        return KNValidationLabelModel(
            validationLabelValue = when {
                bet.betInProgress -> "Validation en cours"
                else -> "Valider"
            },
            validationLabelDisabled = !(bet.valid && !bet.betInProgress),
            validationLabelState = when {
                bet.betInProgress -> KNValidationStateEnum.LOADING
                else -> KNValidationStateEnum.NONE
            },
            validationLabelAction = if (playable) KNBetAction.KNPlayButtonAction.Click else null
        )
    }

    /**
     * The title is a fixed string, identical for every game unless a subclass overrides it.
     */
    open fun getBetRecapTitle(): String = "Ma sélection"

    /**
     * The total uses the whole bet amount. toStringOrZero supplies the text, and no annotation is
     * set.
     */
    open fun getBetRecapTotalBet(): KNBetTotalBetModelProtocol = KNBetTotalBetModel(
        title = "Mise totale",
        amount = bet.bet.amount.toStringOrZero(),
        annotation = null
    )

    /**
     * Groups the constructor values other than di, for bindings that build a factory from a single
     * DI argument.
     */
    data class KNArgs(val bet: KNBetPreparationProxy, val announces: List<KNDrawAnnounceProxy>?, val betConfig: KNBetStateConfigProxy)
}
