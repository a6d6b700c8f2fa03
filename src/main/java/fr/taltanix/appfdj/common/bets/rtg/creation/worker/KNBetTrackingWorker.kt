/*
 * Turns bet-screen actions, errors and transactions into analytics calls for one fixed combination
 * of game type, mode and page. trace matches each KNBetAction against a list of type checks. Most
 * matches go to traceTouch, which fills an audience's chapter template through
 * buildTrackingChapters and sends it with tracePianoAnalyticsTouch. Page views fan out through
 * trackingWorker to the Piano Analytics, Eulerian, Solraren and Batch trace methods. Many branches
 * look at oldState first, so a touch is sent only when the action changes something, for example
 * switching an option on. buildAdjustTracking and buildPianoAnalyticsTracking turn amounts held in
 * hundredths into decimal transaction values.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.getTrackingName
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetJokerPlusProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.activated
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.durationSize
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.amountWithoutOptions
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.selectedDurationSum
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.toTrackingName
import fr.taltanix.appfdj.common.bets.rtg.core.worker.DrawMaskHelper
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetJokerPlusWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMultichancesWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetSubscriptionWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.data.KNBetPageEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.data.toModeTrackingName
import fr.taltanix.appfdj.common.bets.rtg.creation.data.toTrackingName
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetErrorModelEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetPianoAnalyticsFactory
import fr.taltanix.appfdj.common.bets.rtg.creation.utils.KNBetAudienceTrackingEnum
import fr.taltanix.appfdj.common.core.data.common.KNAppConfiguration
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.changePreference
import fr.taltanix.appfdj.common.core.data.game.isLotoUniverse
import fr.taltanix.appfdj.common.core.data.game.isRTG
import fr.taltanix.appfdj.common.core.data.game.toTrackingName
import fr.taltanix.appfdj.common.core.data.game.toTrackingOption
import fr.taltanix.appfdj.common.core.data.tracking.KNAdjustProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNPianoAnalyticsProxy
import fr.taltanix.appfdj.common.core.model.tracking.AdjustTokenEnum
import fr.taltanix.appfdj.common.core.store.session.KNSessionStoreProtocol
import fr.taltanix.appfdj.common.core.utils.getChapters
import fr.taltanix.appfdj.common.core.utils.toInt
import fr.taltanix.appfdj.common.core.utils.toNumericString
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesTrackingWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.tracking.KNTrackingWorkerProtocol

/**
 * gameType, mode and page are fixed for the instance. They are the defaults that traceTouch and
 * traceView put into the chapter placeholders when no override is passed. KNArgs groups the same
 * three values.
 */
internal class KNBetTrackingWorker(
    private val trackingWorker: KNTrackingWorkerProtocol,
    private val gamesTrackingWorker: KNGamesTrackingWorkerProtocol,
    private val sessionStore: KNSessionStoreProtocol,
    private val gameType: KNGameTypeEnum,
    private val mode: KNBetModeEnum,
    private val page: KNBetPageEnum,
    private val gameConfigWorker: KNGamesConfigWorkerProtocol,
    private val appConfiguration: KNAppConfiguration,
    private val jokerPlusWorker: KNBetJokerPlusWorkerProtocol,
    private val betMultichancesWorker: KNBetMultichancesWorkerProtocol,
    private val betSubscriptionWorker: KNBetSubscriptionWorkerProtocol,
) : KNBetTrackingWorkerProtocol {

    /**
     * The single "jeu" entry is passed as custom properties with the Piano Analytics views in
     * traceView, tracePreparation and traceRecap.
     */
    private fun buildCustomProperties(game: String): Map<String, String> {
        return mapOf("jeu" to game)
    }

    /**
     * Builds the product params that traceRecap puts on the Eulerian page proxy. Each flag is
     * encoded with toNumericString.
     */
    private fun buildEulerianBetParams(bet: KNBetPreparationProxy): Map<String, String> {
        // A mutable hash map, so the bet-specific keys added below overwrite any key of the same
        // name in the base params.
        val params = hashMapOf<String, String>()
        params.putAll(trackingWorker.buildEulerianParam(gameType.toTrackingName()))
        // The joker_plus key is added only for Loto-universe games and KENO. It is absent for
        // every other game.
        if (gameType.isLotoUniverse || gameType == KNGameTypeEnum.KENO) {
            params["joker_plus"] =
                jokerPlusWorker.activated(bet.bet.jokerPlus).toNumericString()
        }
        // options_jeu reflects whether at least one grid has its option on. It is added only for
        // RTG game types.
        if (gameType.isRTG) {
            params["options_jeu"] = bet.bet.grids.any { it.option }.toNumericString()
        }
        // type_grille is "multichances" when the multichances selection holds a pack, otherwise
        // "simple".
        params["type_grille"] = if (betMultichancesWorker.hasPack(bet.bet.multichances)) "multichances" else "simple"
        // abo is true only when the subscription covers more than one draw. Example: getNbDraws
        // returns 1, so abo is false; it returns 4, so abo is true.
        params["abo"] = (betSubscriptionWorker.getNbDraws(bet.bet.subscription) > 1).toNumericString()
        return params
    }

    /**
     * Only KENO sends a touch for a multiple flash, using the count's numbers as the single
     * chapter index. Every other game type traces nothing.
     */
    private fun flashMultiple(oldState: KNBetPreparationProxy, action: KNBetAction.KNGridAction.FlashMultiple) {
        when (gameType) {
            KNGameTypeEnum.KENO -> {
                traceTouch(
                    oldState = oldState,
                    audience = KNBetAudienceTrackingEnum.BET_PREPARATION_CLASSIC_FLASH_KENO,
                    indexes = listOf(action.count.numbers)
                )
            }
            else -> Unit
        }
    }

    /**
     * Handles both KNReplay and KNScreenView, so replaying sends the same view as opening the
     * screen.
     */
    private fun screenView(oldState: KNBetPreparationProxy) {
        // For multichances on the preparation page nothing is traced here. traceMultichancesOpen
        // and traceMultichancesClosed send those preparation views instead.
        if (mode == KNBetModeEnum.MULTI_CHANCES && page == KNBetPageEnum.PREPARATION) return
        // RECAP gets the full recap view. CONFIRM traces nothing. Every other page gets a
        // preparation view followed by a visited_game Batch event.
        when (page) {
            KNBetPageEnum.RECAP -> traceRecap(gameType, oldState, mode)
            KNBetPageEnum.CONFIRM -> Unit
            else -> {
                tracePreparation(
                    gameType,
                    KNBetAudienceTrackingEnum.BET_PREPARATION_VIEW,
                    oldState.betPreference,
                    mode
                )
                traceBatchGameEvent(gameType.toTrackingName())
            }
        }
    }

    private fun traceBatchGameEvent(gameName: String) {
        // The step metadata is fixed to "choix_num", whatever page triggered the view.
        val metadata = mapOf("step" to "choix_num")
        trackingWorker.traceBatchEvent(
            trackingWorker.buildBatchEventProxy(
                "visited_game",
                gameName,
                metadata
            )
        )
    }

    private fun traceDurationClick(
        oldState: KNBetPreparationProxy,
        action: KNBetAction.KNSubscriptionAction.KNDurationClick
    ) {
        // The checks run in order, so toggleJalvaRel wins over the id test. Example: a mask whose
        // id makes toggleJalvaRel true gives "illimite"; otherwise id 1 gives "0"; otherwise a
        // mask value of 4 gives "4".
        val label = when {
            betSubscriptionWorker.toggleJalvaRel(action.mask.id) -> "illimite"
            action.mask.id == 1 -> "0"
            else -> action.mask.value.toString()
        }
        traceTouch(
            oldState = oldState,
            audience = KNBetAudienceTrackingEnum.BET_PREPARATION_CLASSIC_SELECT_SUBSCRIPTION_DURATION,
            additionnalLabel = label
        )
    }

    private fun traceJokerPlus(oldState: KNBetPreparationProxy, action: KNBetAction.KNJokerPlusAction) {
        when (action) {
            is KNBetAction.KNJokerPlusAction.KNToggleJoker -> {
                traceJokerPlusActivation(oldState, action.jokerPlus)
            }
            is KNBetAction.KNJokerPlusAction.KNToggleStake -> {
                // When the joker plus in the action is already selected, a touch is allowed only
                // if the clicked stake equals the selected one. Clicking a different stake on an
                // active joker plus is not traced.
                if (oldState.bet.jokerPlus.filter { it.selected }
                        .contains(action.jokerPlus)) {
                    // Reads the first selected joker plus and its first selected stake. first
                    // throws if nothing matches, so a selected joker plus needs a selected stake.
                    val jokerPlus = oldState.bet.jokerPlus.first { it.selected }
                    val stake = jokerPlus.stakes.first { it.selected }
                    if (action.stake != stake) return
                }
                traceJokerPlusActivation(oldState, action.jokerPlus)
            }
            is KNBetAction.KNJokerPlusAction.KNToggleOption -> {
                // The first index is the id shifted to start at 1. The second is the option value
                // after the toggle, hence the negation of the current option.
                traceTouch(
                    oldState = oldState,
                    audience = KNBetAudienceTrackingEnum.BET_PREPARATION_SELECT_JOKER_PLUS,
                    indexes = listOf(action.jokerPlus.id + 1, (!action.jokerPlus.option).toInt())
                )
            }
        }
    }

    /**
     * Sends a touch only when oldState does not yet have this joker plus activated, so repeated
     * clicks on an active one are silent. The indexes are the id shifted to start at 1 and the
     * current option.
     */
    private fun traceJokerPlusActivation(oldState: KNBetPreparationProxy, jokerPlus: KNBetJokerPlusProxy) {
        if (!oldState.bet.jokerPlus.activated(jokerPlus.id)) {
            traceTouch(
                oldState = oldState,
                audience = KNBetAudienceTrackingEnum.BET_PREPARATION_SELECT_JOKER_PLUS,
                indexes = listOf(jokerPlus.id + 1, jokerPlus.option.toInt())
            )
        }
    }

    private fun tracePeriodClick(oldState: KNBetPreparationProxy, action: KNBetAction.KNSubscriptionAction.KNPeriodClick) {
        // Only traced when the clicked period exists and is not yet selected
        if (oldState.bet.subscription.periods.firstOrNull { it.id == action.mask.id }
                ?.selected != false) return
        // KENO labels the click with the draw period decoded from the mask. Other games label it
        // with the days derived from the mask.
        when (gameType) {
            KNGameTypeEnum.KENO -> {
                // Each step of the chain is null-safe. When no period is found the label is null,
                // and the touch is sent without a label chapter.
                val label = DrawMaskHelper.getDrawPeriodFromFalconDrawMask(action.mask.mask)
                    ?.getTrackingName()
                    ?.lowercase()
                traceTouch(
                    oldState = oldState,
                    audience = KNBetAudienceTrackingEnum.BET_PREPARATION_CLASSIC_SELECT_SUBSCRIPTION_PERIOD,
                    additionnalLabel = label
                )
            }
            else -> {
                val days = DrawMaskHelper.getDays(DrawMaskHelper.getDaysFromDrawMasks(listOf(action.mask.mask)))
                traceTouch(
                    oldState = oldState,
                    audience = KNBetAudienceTrackingEnum.BET_PREPARATION_CLASSIC_SELECT_SUBSCRIPTION_PERIOD,
                    additionnalLabel = days
                )
            }
        }
    }

    /**
     * The label is the preference after changePreference, that is, the preference the user is
     * switching to rather than the current one.
     */
    private fun tracePreference(oldState: KNBetPreparationProxy) {
        traceTouch(
            oldState = oldState,
            audience = KNBetAudienceTrackingEnum.BET_PREPARATION_CLASSIC_SELECT_PREFERENCE,
            additionnalLabel = oldState.betPreference.changePreference().toModeTrackingName()
        )
    }

    /**
     * Shared path for every touch event. A null betMode or betPage falls back to the instance mode
     * or page, and the preference always comes from oldState.
     */
    private fun traceTouch(
        oldState: KNBetPreparationProxy,
        audience: KNBetAudienceTrackingEnum,
        betMode: KNBetModeEnum? = null,
        betPage: KNBetPageEnum? = null,
        indexes: List<Int>? = null,
        additionnalLabel: String? = null
    ) {
        // Fills the audience's chapter template, and adds indexes and label when they are given,
        // before sending the touch.
        val chapters = buildTrackingChapters(
            audience.getChapters(),
            gameType,
            betMode ?: mode,
            betPage ?: page,
            oldState.betPreference,
            indexes,
            additionnalLabel
        )
        trackingWorker.tracePianoAnalyticsTouch(chapters)
    }

    /**
     * Like traceTouch, but sends a view and takes the preference directly because there is no
     * state. It is used by traceError.
     */
    private fun traceView(
        betPreference: KNBetPreferenceEnum,
        audience: KNBetAudienceTrackingEnum,
        betMode: KNBetModeEnum? = null,
        betPage: KNBetPageEnum? = null,
        indexes: List<Int>? = null,
        additionnalLabel: String? = null
    ) {
        val chapters = buildTrackingChapters(
            audience.getChapters(),
            gameType,
            betMode ?: mode,
            betPage ?: page,
            betPreference,
            indexes,
            additionnalLabel
        )
        val gameTrackingName = gameType.toTrackingName()
        trackingWorker.tracePianoAnalyticsView(chapters, buildCustomProperties(gameTrackingName))
        // Unlike tracePreparation and traceRecap, the Eulerian call here uses a path built from
        // the chapters with traceEulerianView, not a page proxy.
        trackingWorker.traceEulerianView(gamesTrackingWorker.buildEulerianPath(chapters))
        trackingWorker.traceSolrarenView(chapters, listOf(gamesTrackingWorker.buildSolrarenGameProxy(gameTrackingName)))
    }

    /**
     * Only the RETAIL preference sends the generated flash code Batch event. Other preferences
     * trace nothing on the play click.
     */
    private fun validateBet(oldState: KNBetPreparationProxy) {
        if (oldState.betPreference == KNBetPreferenceEnum.RETAIL) {
            trackingWorker.traceBatchEvent(
                trackingWorker.buildBatchEventProxy(
                    KNBetAudienceTrackingEnum.BATCH_GENERATED_FLASH_CODE.page,
                    gameType.toTrackingName()
                )
            )
        }
    }

    /**
     * The gameType parameter shadows the instance field, so the Adjust event describes the game
     * passed in.
     */
    override fun buildAdjustTracking(
        gameType: KNGameTypeEnum,
        userId: String,
        bet: KNBetPreparationProxy,
        eventID: AdjustTokenEnum,
        transactionId: String
    ): KNAdjustProxy {
        // The amount is held in hundredths. Example: 250 gives 2.5. The user id comes from the
        // session store and falls back to an empty string when it is null.
        return KNAdjustProxy(
            eventID = eventID,
            transactionAmount = bet.bet.amount.toDouble() / 100,
            userID = sessionStore.getSessionId().orEmpty(),
            orderID = transactionId,
            gameName = gameType.toTrackingName(),
            jokerPlus = (gameType.isLotoUniverse || gameType == KNGameTypeEnum.KENO).let { if (it) bet.bet.jokerPlus.any { it.selected }.toNumericString() else null }
        )
    }

    override fun buildPianoAnalyticsTracking(
        gameType: KNGameTypeEnum,
        chapters: List<String>,
        amount: Long,
        nbGrids: Int,
        bet: KNBetPreparationProxy,
        transactionId: String
    ): KNPianoAnalyticsProxy {
        // The factory is built from the same gameType and bet, and supplies the periods, option,
        // joker and subscription values used below and in the proxy.
        val factory = KNBetPianoAnalyticsFactory(gameType, bet)
        // The mixed value types (strings, ints, floats) are kept as given in the custom
        // properties.
        val othersData = mutableMapOf(
            "jeu" to gameType.toTrackingName(),
            "product_category1" to "jeux_tirage",
            "nombre_de_grilles" to nbGrids,
            "jours" to factory.buildPeriods(),
            "abo" to when {
                // The checks run in order, so jalvaRel gives "2" even when there is only one
                // duration. Otherwise exactly one duration gives "0", and anything else gives "1".
                bet.bet.jalvaRel -> "2"
                bet.bet.subscription.durationSize() == 1 -> "0"
                else -> "1"
            },
            "game_option" to factory.buildOption(),
            "game_option_amount" to (bet.bet.optionsAmount / 100.0).toFloat(),
            "game_amount" to (bet.bet.amountWithoutOptions / 100.0).toFloat(),
            "game_label" to bet.bet.grids.joinToString("|") { it.creationType.toTrackingName() },
            "goal_type" to "transaction"
        )
        // The joker key is added only when the factory returns a value, so games without a joker
        // plus omit it.
        factory.buildJokerPlus()?.let { othersData["joker"] = it }
        // The weeks-of-subscription sum is left out when jalvaRel is set.
        if (!bet.bet.jalvaRel) othersData["semaines_abo"] = bet.bet.subscription.selectedDurationSum()
        val gameLabel = gameType.toTrackingName()
        // The first configured gameEid, or an empty string when there is none, followed by the
        // game tracking name in brackets.
        val transactionEvent = "${gameConfigWorker.getRTGGameConfig(gameType).properties.gameEid.firstOrNull() ?: ""}[${gameType.toTrackingName()}]"
        // Only chapters, gameType and the instance mode are passed here. The screen chapters do
        // not take page or preference from the bet.
        val piaChapters = this.buildTrackingChapters(chapters, gameType, mode)
        // transactionAmount is converted to a decimal. amountOptionless and amountOption are
        // passed in hundredths, unlike the divided values in customProperties.
        return KNPianoAnalyticsProxy(
            transactionID = transactionId,
            eventID = transactionEvent,
            gameName = gameLabel,
            gameType = gameType,
            nbGrids = nbGrids,
            screen = piaChapters,
            transactionAmount = amount.toDouble() / 100,
            siteName = "[${appConfiguration.siteName}]",
            falconID = sessionStore.getSessionId(),
            periods = factory.buildPeriods(),
            durations = factory.buildAboDuration(),
            aboType = factory.buildAboType(),
            jokerPlus = factory.buildJokerPlus(),
            option = factory.buildOption().toString(),
            amountOptionless = bet.bet.amountWithoutOptions,
            amountOption = bet.bet.optionsAmount,
            nbGridsWithOption = bet.bet.grids.filter { it.option }.size,
            customProperties = othersData
        )

    }

    /**
     * Enum-based chapter builder. The game tracking name is set inside
     * trackingWorker.buildTrackingChapters, and the mode, page and preference placeholders are
     * replaced afterwards.
     */
    override fun buildTrackingChapters(
        chapters: List<String>,
        gameType: KNGameTypeEnum,
        mode: KNBetModeEnum?,
        page: KNBetPageEnum?,
        betPreference: KNBetPreferenceEnum?,
        indexes: List<Int>?,
        label: String?
    ): List<String> {
        // A non-null label is wrapped as a one-element list. A null label adds nothing.
        return trackingWorker.buildTrackingChapters(chapters, gameType.toTrackingName(), indexes, label?.let { listOf(it) })
            .map {
                // A null mode, page or preference replaces its placeholder with an empty string.
                // Example: with no mode, "{m}" disappears and the separators around it stay.
                it.replace("{m}", mode?.toTrackingName().orEmpty())
                    .replace("{p}", page?.toTrackingName().orEmpty())
                    .replace("{pr}", betPreference?.toTrackingName().orEmpty())
            }
    }

    /**
     * The type checks run top to bottom and the first match wins, so a subtype must appear before
     * any broader check that would also match it. Actions matching no branch are not traced.
     */
    override fun trace(
        action: KNBetAction,
        oldState: KNBetPreparationProxy
    ) {
        // The stake index is the amount in hundredths divided by 100. Example: 200 gives 2.
        when {
            (action is KNBetAction.KNReplay || action is KNBetAction.KNScreenView) -> screenView(oldState)
            (action is KNBetAction.KNLastBetAction.Click) -> traceTouch(oldState, KNBetAudienceTrackingEnum.BET_PREPARATION_CLASSIC_LASTBET)
            (action is KNBetAction.KNGridAction.Add) -> traceTouch(oldState, KNBetAudienceTrackingEnum.BET_PREPARATION_CLASSIC_ADD_GRID)
            (action is KNBetAction.KNGridAction.Reset) -> traceTouch(oldState, KNBetAudienceTrackingEnum.BET_PREPARATION_CLASSIC_CLEAR_GRID)
            (action is KNBetAction.KNGridAction.Remove) -> traceTouch(oldState, KNBetAudienceTrackingEnum.BET_PREPARATION_DELETE_GRID)
            (action is KNBetAction.KNGridAction.Edit) -> traceTouch(oldState, KNBetAudienceTrackingEnum.BET_PREPARATION_CLASSIC_EDIT_GRID)
            (action is KNBetAction.KNGridAction.Stake) -> traceTouch(
                oldState = oldState,
                audience = KNBetAudienceTrackingEnum.BET_PREPARATION_CHANGE_STAKE,
                indexes = listOf(action.stake.amount / 100)
            )
            (action is KNBetAction.KNGridAction.ToggleOptionForSelectedGrid) -> {
                // Traced only when a selected grid exists and its option is currently off. With no
                // selected grid, nothing is sent.
                val selectedGrid = oldState.bet.grids.find { it.selected }
                if (selectedGrid?.option == false) {
                    traceTouch(
                        oldState = oldState,
                        audience = KNBetAudienceTrackingEnum.BET_SELECT_OPTION,
                        additionnalLabel = gameType.toTrackingOption()
                    )
                }
            }
            (action is KNBetAction.KNGridAction.ToggleOptionForAllGrids) -> {
                // Traced only when no grid has its option on yet, so turning options off is not
                // recorded.
                if (!oldState.bet.grids.any { it.option }) {
                    traceTouch(
                        oldState = oldState,
                        audience = KNBetAudienceTrackingEnum.BET_SELECT_OPTION,
                        additionnalLabel = gameType.toTrackingOption()
                    )
                }
            }
            (action is KNBetAction.KNGridAction.ToggleOptionByGridIndex) -> {
                // The != true test also sends the touch when no grid has that index. The chapter
                // index starts at 1.
                val selectedGrid = oldState.bet.grids.find { it.index == action.index }
                if (selectedGrid?.option != true) {
                    traceTouch(
                        oldState = oldState,
                        audience = KNBetAudienceTrackingEnum.BET_PREPARATION_CLASSIC_RECAP_ACTIVATE_OPTION_GRID,
                        indexes = listOf(action.index + 1),
                        additionnalLabel = gameType.toTrackingOption()
                    )
                }
            }
            (action is KNBetAction.KNGridAction.ToggleOption) -> {
                // The first grid in the bet whose id is among the action's grids decides whether
                // the touch is sent.
                val identifiers = action.grids.map { it.id }
                val selectedGrid = oldState.bet.grids.find { it.id in identifiers }
                if (selectedGrid?.option == false) {
                    traceTouch(
                        oldState = oldState,
                        audience = KNBetAudienceTrackingEnum.BET_SELECT_OPTION,
                        additionnalLabel = gameType.toTrackingOption()
                    )
                }
            }
            (action is KNBetAction.KNGridAction.Favorite) -> {
                // A grid that is already a favorite gives the remove audience. Otherwise the add
                // audience is used.
                traceTouch(
                    oldState = oldState,
                    audience = if (action.grid.favorite) KNBetAudienceTrackingEnum.BET_REMOVE_FROM_FAVORITE else KNBetAudienceTrackingEnum.BET_ADD_TO_FAVORITE
                )
            }
            (action is KNBetAction.KNGridAction.ShakeNFlash) -> {
                traceTouch(oldState = oldState, audience = KNBetAudienceTrackingEnum.BET_PREPARATION_CLASSIC_SHAKE_N_FLASH)
            }
            (action is KNBetAction.KNGridAction.Flash) -> {
                // CLASSIC mode gives the classic flash audience. Every other mode is recorded as a
                // speedy reflash.
                traceTouch(
                    oldState = oldState,
                    audience = if (mode == KNBetModeEnum.CLASSIC) KNBetAudienceTrackingEnum.BET_PREPARATION_CLASSIC_FLASH else KNBetAudienceTrackingEnum.BET_PREPARATION_SPEEDY_REFLASH
                )
            }
            (action is KNBetAction.KNOpenFavorites) -> {
                traceTouch(oldState = oldState, audience = KNBetAudienceTrackingEnum.BET_PREPARATION_CLASSIC_FAVORIS)
            }
            (action is KNBetAction.KNOpenFlashMultiple) -> {
                traceTouch(oldState = oldState, audience = KNBetAudienceTrackingEnum.BET_PREPARATION_CLASSIC_FLASH_MULTIPLE)
            }
            (action is KNBetAction.KNGridAction.AddFlashFrontSuccess) -> {
                traceTouch(oldState = oldState, audience = KNBetAudienceTrackingEnum.BET_PREPARATION_CLASSIC_RECAP_FLASH)
            }
            (action is KNBetAction.KNGridAction.ReplaceGrid) -> {
                traceTouch(oldState = oldState, audience = KNBetAudienceTrackingEnum.BET_PREPARATION_CLASSIC_RECAP_REFLASH)
            }
            (action is KNBetAction.KNGridAction.RemoveByGridIndex) -> {
                traceTouch(oldState = oldState, audience = KNBetAudienceTrackingEnum.BET_PREPARATION_CLASSIC_RECAP_REMOVE_GRID)
            }
            (action is KNBetAction.KNGridAction.FlashMultiple) -> {
                flashMultiple(oldState, action)
            }
            (action is KNBetAction.KNGridAction.AddFlash) -> {
                traceTouch(oldState = oldState, audience = KNBetAudienceTrackingEnum.BET_PREPARATION_SPEEDY_ADD_FLASH)
            }
            (action is KNBetAction.KNGridAction.FlashGroup) -> {
                traceTouch(
                    oldState = oldState,
                    audience = KNBetAudienceTrackingEnum.BET_PREPARATION_SPEEDY_CHOOSE_NB_FLASH,
                    indexes = listOf(action.ball.value)
                )
            }
            (action is KNBetAction.KNOpenHelpLayer) -> {
                // The help layer id is mapped to an audience for this game. A null mapping sends
                // nothing.
                action.id.toTrackingAudience(gameType)?.let { audience ->
                    traceTouch(
                        oldState = oldState,
                        audience = audience
                    )
                }
            }
            (action is KNBetAction.KNPlayButtonAction.Click) -> {
                // A play click records only the retail flash code Batch event and sends no touch.
                validateBet(oldState)
            }
            (action is KNBetAction.KNGroupGameAction.GroupGame) -> traceTouch(
                oldState = oldState,
                audience = KNBetAudienceTrackingEnum.BET_PREPARATION_CLASSIC_SELECT_GROUP_GAME,
                indexes = listOf((!oldState.bet.groupGame).toInt())
            )
            (action is KNBetAction.KNJokerPlusAction) -> traceJokerPlus(oldState, action)
            (action is KNBetAction.KNOpenShakeNFlash) -> {
                traceTouch(oldState = oldState, audience = KNBetAudienceTrackingEnum.BET_PREPARATION_CLASSIC_OPEN_SHAKE_N_FLASH)
            }
            (action is KNBetAction.KNTraceShakeNFlashActivated) -> {
                // The enable flag decides between the enable and disable audiences.
                traceTouch(
                    oldState = oldState,
                    audience = if (action.enable) KNBetAudienceTrackingEnum.BET_PREPARATION_CLASSIC_SHAKE_N_FLASH_ENABLE else KNBetAudienceTrackingEnum.BET_PREPARATION_CLASSIC_SHAKE_N_FLASH_DISABLE
                )
            }
            (action is KNBetAction.KNChangeBetPreference) -> {
                tracePreference(oldState)
            }
            (action is KNBetAction.KNSubscriptionAction.KNDurationClick) -> {
                traceDurationClick(oldState, action)
            }
            (action is KNBetAction.KNSubscriptionAction.KNPeriodClick) -> {
                tracePeriodClick(oldState, action)
            }
            (action is KNBetAction.KNCredit.KNInit) -> {
                // The three credit and bet-limit initialisations below each send a fixed recap
                // audience touch with no index or label.
                traceTouch(
                    oldState = oldState,
                    audience = KNBetAudienceTrackingEnum.BET_RECAP_NOT_ENOUGH_MONEY_CLICK
                )
            }
            (action is KNBetAction.KNBetLimit.KNInit) -> {
                traceTouch(
                    oldState = oldState,
                    audience = KNBetAudienceTrackingEnum.BET_RECAP_CONFIGURE_BET_LIMIT_CLICK
                )
            }
            (action is KNBetAction.KNBetLimit.KNReached) -> {
                traceTouch(
                    oldState = oldState,
                    audience = KNBetAudienceTrackingEnum.BET_RECAP_BET_LIMIT_REACHED_CLICK
                )
            }
        }
    }

    /**
     * Five error kinds become recap views with the instance mode. Any other error kind traces
     * nothing.
     */
    override fun traceError(betPreference: KNBetPreferenceEnum, error: KNBetErrorModelEnum) {
        when (error) {
            KNBetErrorModelEnum.CAPPED_GRIDS -> traceView(betPreference, KNBetAudienceTrackingEnum.BET_RECAP_CAPPED_GRIDS, mode)
            KNBetErrorModelEnum.ACCOUNT_BLOCKED -> traceView(betPreference, KNBetAudienceTrackingEnum.BET_RECAP_BLOCKED_ACCOUNT, mode)
            KNBetErrorModelEnum.LIMIT_REACHED -> traceView(betPreference, KNBetAudienceTrackingEnum.BET_RECAP_BET_LIMIT_REACHED, mode)
            KNBetErrorModelEnum.CONFIGURE_LIMIT -> traceView(betPreference, KNBetAudienceTrackingEnum.BET_RECAP_CONFIGURE_BET_LIMIT, mode)
            KNBetErrorModelEnum.CREDIT -> traceView(betPreference, KNBetAudienceTrackingEnum.BET_RECAP_NOT_ENOUGH_MONEY, mode)
            else -> Unit
        }
    }

    /**
     * The closed multichances view always uses the ONLINE preference, whatever preference the bet
     * has.
     */
    override fun traceMultichancesClosed() {
        tracePreparation(gameType, KNBetAudienceTrackingEnum.BET_PREPARATION_MULTICHANCES_CLOSED_VIEW, KNBetPreferenceEnum.ONLINE, mode)
    }

    /**
     * Reuses the preparation view chapters but passes no preference and no custom properties,
     * unlike tracePreparation.
     */
    override fun traceMultichancesOpen() {
        val chapters = buildTrackingChapters(KNBetAudienceTrackingEnum.BET_PREPARATION_VIEW.getChapters(), gameType, mode)
        trackingWorker.tracePianoAnalyticsView(chapters)
        trackingWorker.traceEulerianPage(gamesTrackingWorker.buildEulerianProxy(gameType = gameType, chapters = chapters))
        trackingWorker.traceSolrarenView(chapters, listOf(gamesTrackingWorker.buildSolrarenGameProxy(gameType.toTrackingName())))
    }

    /**
     * Public, and its parameters shadow the instance fields, so callers can trace a preparation
     * view for any game, preference and mode.
     */
    fun tracePreparation(
        gameType: KNGameTypeEnum,
        audience: KNBetAudienceTrackingEnum,
        betPreference: KNBetPreferenceEnum,
        mode: KNBetModeEnum
    ) {
        // Page, indexes and label are not passed. Only the preference is given by name.
        val chapters = buildTrackingChapters(audience.getChapters(), gameType, mode, betPreference = betPreference)
        trackingWorker.tracePianoAnalyticsView(chapters, buildCustomProperties(gameType.toTrackingName()))
        trackingWorker.traceEulerianPage(gamesTrackingWorker.buildEulerianProxy(gameType = gameType, chapters = chapters))
        trackingWorker.traceSolrarenView(chapters, listOf(gamesTrackingWorker.buildSolrarenGameProxy(gameType.toTrackingName())))
    }

    /**
     * Sends the recap view to Piano Analytics, Eulerian, Batch and Solraren, in that order.
     */
    fun traceRecap(gameType: KNGameTypeEnum, state: KNBetPreparationProxy, mode: KNBetModeEnum) {
        val chapters = buildTrackingChapters(KNBetAudienceTrackingEnum.BET_RECAP_VIEW.getChapters(), gameType, mode)
        trackingWorker.tracePianoAnalyticsView(
            chapters,
            buildCustomProperties(gameType.toTrackingName())
        )

        // The Eulerian page proxy is copied with its product params replaced by the bet params. If
        // the proxy has no product, it is sent without them.
        trackingWorker.traceEulerianPage(
            gamesTrackingWorker.buildEulerianProxy(
                gameType = gameType,
                chapters = chapters
            ).let { proxy ->
                proxy.copy(
                    product = proxy.product?.copy(params = buildEulerianBetParams(state))
                )
            }
        )

        trackingWorker.traceBatchEvent(
            trackingWorker.buildBatchEventProxy(
                KNBetAudienceTrackingEnum.BATCH_STARTED_PDJ.page,
                gameType.toTrackingName()
            )
        )
        trackingWorker.traceSolrarenView(chapters, listOf(gamesTrackingWorker.buildSolrarenGameProxy(gameType.toTrackingName())))
    }

    /**
     * String-based overload. Game and mode arrive as tracking names, the page is always the
     * instance page, and the preference comes from oldState.
     */
    override fun buildTrackingChapters(
        oldState: KNBetPreparationProxy,
        chapters: List<String>,
        game: String,
        mode: String?,
        indexes: List<Int>?,
        label: String?
    ): List<String> {
        return trackingWorker.buildTrackingChapters(
            chapters,
            game,
            indexes,
            label?.let { listOf(it) }
        ).map {
            // A null mode replaces its placeholder with an empty string.
            it.replace("{m}", mode.orEmpty())
                .replace("{p}", page.toTrackingName())
                .replace("{pr}", oldState.betPreference.toTrackingName())
        }
    }

    /**
     * Value holder for the three values that configure the worker. Two KNArgs are equal when all
     * three fields match.
     */
    class KNArgs(
        val gameType: KNGameTypeEnum,
        val mode: KNBetModeEnum,
        val page: KNBetPageEnum
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is KNArgs) return false
            if (gameType != other.gameType) return false
            if (mode != other.mode) return false
            return page == other.page
        }

        override fun hashCode(): Int {
            // Combines the three hashes with the factor 31: (gameType * 31 + mode) * 31 + page, so
            // equal args hash equally.
            return (gameType.hashCode() * 31 + mode.hashCode()) * 31 + page.hashCode()
        }

        override fun toString(): String {
            return "KNArgs(gameType=$gameType, mode=$mode, page=$page)"
        }
    }
}
