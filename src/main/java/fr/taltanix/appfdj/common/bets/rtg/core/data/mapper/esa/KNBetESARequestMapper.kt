/*
 * Builds the JSON request string sent for a bet, for the one game type fixed at construction.
 * toRequest picks a builder by gameType and, for most draw games, by whether the multichances
 * worker reports a pack; Keno, weekly-subscription, special-Loto and multichances builders each
 * fill a KNBetESA. The grid builders map each grid to a KNBetBoard through toBetType and
 * toOptionId, attach a Joker+ addon wager when the bet has one, and encode the result with the
 * injected Json. Any game type outside the six handled ones throws KNBetMalformedException before
 * any builder runs.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.esa

import fr.taltanix.appfdj.common.bets.rtg.core.config.KNBetConfigHelperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.getName
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.esa.KNBetBoard
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.esa.KNBetBoardOption
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.esa.KNBetESA
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetMalformedException
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.selectedStakeAmount
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.numbersSelected
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.specialsSelected
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetDrawMaskWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetJokerPlusWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMultichancesWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetSubscriptionWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Every builder and helper reads the gameType field rather than anything on the bet, so one
 * instance maps bets of a single game. The workers supply subscription durations, draw days,
 * Joker+ boards and multichances packs.
 */
class KNBetESARequestMapper(

    private val gameType: KNGameTypeEnum,
    private val betJokerPlusWorker: KNBetJokerPlusWorkerProtocol,
    private val betSubscriptionWorker: KNBetSubscriptionWorkerProtocol,
    private val betDrawMaskWorker: KNBetDrawMaskWorkerProtocol,
    private val betConfigHelper: KNBetConfigHelperProtocol,
    private val json: Json,
    private val betMultichancesWorker: KNBetMultichancesWorkerProtocol,

    ) : KNBetESARequestMapperProtocol {


    // <editor-fold desc="Protocol: KNBetESARequestMapperProtocol">
    // -----------------------------------------------------------------------------------------

    override fun toRequest(bet: KNBetProxy): String {
        // Loto, Euromillions, Super Loto and Loto Noel first ask betMultichancesWorker whether
        // bet.multichances holds a pack; if it does, the syndicate request replaces the grid
        // request. Keno and Eurodreams never take that route.
        return when (gameType) {
            KNGameTypeEnum.KENO -> toKenoRequest(bet)
            KNGameTypeEnum.LOTO -> {
                if (betMultichancesWorker.hasPack(bet.multichances)) {
                    toMultichancesRequest(bet)
                } else {
                    toWeekSubscriptionRequest(bet)
                }
            }
            KNGameTypeEnum.EUROMILLIONS -> {
                if (betMultichancesWorker.hasPack(bet.multichances)) {
                    toMultichancesRequest(bet)
                } else {
                    toWeekSubscriptionRequest(bet)
                }
            }
            KNGameTypeEnum.EURODREAMS -> toWeekSubscriptionRequest(bet)
            KNGameTypeEnum.SUPER_LOTO -> {
                if (betMultichancesWorker.hasPack(bet.multichances)) {
                    toMultichancesRequest(bet)
                } else {
                    toSpecialLotoRequest(bet)
                }
            }
            KNGameTypeEnum.LOTO_NOEL -> {
                if (betMultichancesWorker.hasPack(bet.multichances)) {
                    toMultichancesRequest(bet)
                } else {
                    toSpecialLotoRequest(bet)
                }
            }
            else -> throw KNBetMalformedException("gametype non géré lors de la génération du panier pour telvefen")
        }
    }

    // -----------------------------------------------------------------------------------------
    // </editor-fold>

    // <editor-fold desc="BETTYPE & GAME MAPPING">
    // -----------------------------------------------------------------------------------------

    private fun toBetType(
        minNumbers: Int,
        minSpecials: Int,
        numbersSelected: List<Int>,
        specialsSelected: List<Int>
    ): String {
        // A grid is "Simple" only when both counts equal the configured minimums. With minimums 5
        // and 1, a grid of 5 numbers and 1 special gives "Simple", and 7 numbers with 1 special
        // gives "Mul 7+1".
        val numberSize = numbersSelected.size
        val specialSize = specialsSelected.size
        return if ((minNumbers == numberSize) && (minSpecials == specialSize)) "Simple" else "Mul $numberSize+$specialSize"
    }

    /**
     * Unlisted games map to an empty name. toRequest throws for those games first, so that branch
     * is not reached through it.
     */
    private fun toESAGameName(gameType: KNGameTypeEnum): String {
        return when (gameType) {
            KNGameTypeEnum.KENO -> "keno"
            KNGameTypeEnum.LOTO -> "loto"
            KNGameTypeEnum.EUROMILLIONS -> "euromillions"
            KNGameTypeEnum.EURODREAMS -> "eurodreams"
            KNGameTypeEnum.SUPER_LOTO -> "superloto"
            KNGameTypeEnum.LOTO_NOEL -> "grandloto"
            else -> ""
        }
    }

    // -----------------------------------------------------------------------------------------
    // </editor-fold>

    // <editor-fold desc="JOKERPLUS MAPPING">
    // -----------------------------------------------------------------------------------------

    private fun toJokerPlusAddonWager(bet: KNBetProxy): List<KNBetESA>? {

        // The worker is consulted only when bet.jokerPlus is non-empty.
        val jokerPlus = if (bet.jokerPlus.isNotEmpty()) {
            betJokerPlusWorker.getJokerPlus(bet)
        } else {
            listOf()
        }

        // Returning null rather than an empty list leaves the request's addonWagers unset when
        // there is no Joker+.
        if (jokerPlus.isEmpty()) { return null }

        val boards = jokerPlus.map { jokerplusProxy ->
            val stakeAmount = betJokerPlusWorker.getStakeAmount(jokerplusProxy)
            // A Joker+ entry with its option flag set gets a fixed option id; otherwise options
            // stays null.
            val type = if (jokerplusProxy.option) listOf(KNBetBoardOption("draw-11-OPT1")) else null

            // The stake is divided by 100 before it is sent, so a stake amount of 200 becomes 2.
            // Every Joker+ board carries the single selection "-1" instead of chosen numbers.
            return@map KNBetBoard(
                stake = stakeAmount / 100,
                options = type,
                selections = listOf("-1")
            )
        }

        return listOf(
            KNBetESA(
                gameName = "joker",
                boards = boards,
                revision = "255"
            )
        )
    }

    // -----------------------------------------------------------------------------------------
    // </editor-fold>

    // <editor-fold desc="KENO MAPPING">
    // -----------------------------------------------------------------------------------------

    private fun toKenoRequest(bet: KNBetProxy): String {

        // Keno always has a name here, because toRequest only calls this builder for KENO.
        val game = toESAGameName(gameType)

        // Récupération de la durée de l'ABO
        val duration = betSubscriptionWorker.getDurationSizeKeno(bet.subscription)

        // Récupération des jours d'ABO
        val days = bet
            .subscription
            .periods
            .filter { it.selected }
            .mapNotNull { betDrawMaskWorker.getDrawPeriodFromFalconDrawMask(it.mask)?.getName()?.lowercase() }

        // Récuperation des grilles de Keno traitées
        val boards = bet.grids.map { grid ->
            val stakeAmount = grid.stakes.selectedStakeAmount
            // The Keno bet type is the count of selected numbers followed by " Num", so 6 selected
            // numbers give "6 Num".
            val type = grid.numbers.numbersSelected().size.toString() + " Num"
            val numbers = grid.numbers.numbersSelected()

            // A null generated flag is sent as not a quick pick.
            val option = grid.generated ?: false

            // Options are set only when grid.option is true and toOptionId returns an id, which it
            // always does for KENO.
            val specialtype = if (grid.option) {
                toOptionId(grid, gameType)?.let { listOf(KNBetBoardOption(it)) }
            } else null

            // Keno numbers go into selections, not into primarySelections and secondarySelections
            // as the other grid builders use. The stake uses the same division by 100 as Joker+
            // boards.
            return@map KNBetBoard(
                betType = type,
                stake = stakeAmount / 100,
                selections = numbers.map { it.toString() },
                quickpick = option,
                options = specialtype
            )
        }

        // Get Joker+
        val jokerPlusBoards = toJokerPlusAddonWager(bet)

        // Besides the boards, the Keno request carries the subscription duration and the
        // lowercased names of the selected draw periods. Periods whose mask yields no draw period
        // were dropped by mapNotNull.
        val request = KNBetESA(
            gameName = game,
            duration = duration,
            drawNames = days,
            boards = boards,
            addonWagers = jokerPlusBoards,
            revision = "255",
            includeWagerDetails = true,
            includeUuid = true,
        )

        return json.encodeToString(request)
    }

    // -----------------------------------------------------------------------------------------
    // </editor-fold>

    // <editor-fold desc="LOTO/EURODREAMS MAPPING">
    // -----------------------------------------------------------------------------------------
    
    private fun toWeekSubscriptionRequest(bet: KNBetProxy): String {

        // The game config supplies the minimum numbers and specials that toBetType compares
        // against.
        val betConfig = betConfigHelper.getGameConfig(gameType)
        val game = toESAGameName(gameType)
        // jalvaRel always forces a duration of 1 and ignores the subscription length.
        val duration = if (bet.jalvaRel) { 1 } else { betSubscriptionWorker.getDurationSize(bet.subscription) }

        // Récupération des jours
        val maskArray = bet
            .subscription
            .periods
            .filter { it.selected }
            .map { it.mask }


        // The worker returns the days as one comma-separated string. It is split on commas,
        // trimmed, and has inner spaces removed, so "a, b c" becomes ["a", "bc"].
        val days = betDrawMaskWorker
            .getDays(betDrawMaskWorker.getDaysFromDrawMasks(maskArray))
            .split(",")
            .map { it.trim() }
            .map { it.replace(" ", "") }

        val boards = bet.grids.map { grid ->
            val numbers     = grid.numbers.numbersSelected()
            val specials    = grid.numbers.specialsSelected()
            val type        = toBetType(betConfig.minNumbers.numbers, betConfig.minNumbers.specials, numbers, specials)
            // toOptionId returns null for EURODREAMS, so Eurodreams boards carry no options even
            // when grid.option is set.
            val option      = if (grid.option) { toOptionId(grid, gameType) } else { null }

            return@map KNBetBoard(
                betType = type,
                quickpick = grid.generated ?: false,
                primarySelections = numbers.map { it.toString() },
                secondarySelections = specials.map { it.toString() },
                options = option?.let { listOf(KNBetBoardOption(id = it)) }
            )
        }

        val jokerPlusBoards  = toJokerPlusAddonWager(bet)
        // velsaza receives the same jalvaRel flag that fixed the duration above.
        val request = KNBetESA(
            gameName = game,
            duration = duration,
            drawNames = days,
            boards = boards,
            addonWagers = jokerPlusBoards,
            velsaza = bet.jalvaRel,
            revision = "255",
            includeWagerDetails = true,
            includeUuid = true,
        )

        return json.encodeToString(request)
    }

    // -----------------------------------------------------------------------------------------
    // </editor-fold>

    // <editor-fold desc="LOTO SPECIAL MAPPING">
    // -----------------------------------------------------------------------------------------

    private fun toSpecialLotoRequest(bet: KNBetProxy) : String {

        // Super Loto and Loto Noel grids get a bet type and selections but never options.
        val betConfig = betConfigHelper.getGameConfig(gameType)
        val game = toESAGameName(gameType)

        val boards = bet.grids.map { grid ->
            val numbers     = grid.numbers.numbersSelected()
            val specials    = grid.numbers.specialsSelected()
            val type        = toBetType(betConfig.minNumbers.numbers, betConfig.minNumbers.specials, numbers, specials)

            return@map KNBetBoard(
                betType = type,
                quickpick = grid.generated ?: false,
                primarySelections = numbers.map { it.toString() },
                secondarySelections = specials.map { it.toString() }
            )
        }

        val jokerPlusBoards  = toJokerPlusAddonWager(bet)
        // Unlike the weekly builder, this request sets no duration, draw names or velsaza flag.
        val request = KNBetESA(
            gameName = game,
            boards = boards,
            addonWagers = jokerPlusBoards,
            revision = "255",
            includeWagerDetails = true,
            includeUuid = true,
        )

        return json.encodeToString(request)
    }

    // -----------------------------------------------------------------------------------------
    // </editor-fold>

    // <editor-fold desc="MULTICHANCES MAPPING">
    // -----------------------------------------------------------------------------------------

    private fun toMultichancesRequest(bet: KNBetProxy) : String {

        val game = toESAGameName(gameType)
        // pack is read on the next line, so the lazy delegate is evaluated at once. The !! throws
        // if getPack returns null; toRequest calls this builder only after hasPack returned true.
        val pack by lazy { betMultichancesWorker.getPack(bet.multichances)!! }
        val selectedPack = pack.id
        // The part count sent is the value of the part that the worker reports as selected.
        val selectedPart = betMultichancesWorker.getSelectedPart(bet.multichances).value

        // A multichances request holds only the game, pack id and part count, with no boards,
        // Joker+ addon or includeWagerDetails flag.
        val request = KNBetESA(
            gameName = game,
            syndicateId = selectedPack,
            syndicatePartsPerWager = selectedPart,
            revision = "255",
            includeUuid = true
        )

        return json.encodeToString(request)
    }

    // -----------------------------------------------------------------------------------------
    // </editor-fold>

    // <editor-fold desc="ESA SPECIAL OPTIONS MAPPING">

    private fun toOptionId(grid: KNBetGridProxy, gameType: KNGameTypeEnum) : String? {

        // This guard makes the helper return null on its own when the grid has no option, even
        // though the Keno and weekly callers already check grid.option.
        if (!grid.option) { return null }

        // Only Keno, Loto and Euromillions have an option id; every other game yields null.
        return when (gameType) {
            KNGameTypeEnum.KENO -> "draw-26-OPT1"
            KNGameTypeEnum.LOTO -> "draw-13-OPT1"
            KNGameTypeEnum.EUROMILLIONS -> "draw-20-OPT1"
            KNGameTypeEnum.EURODREAMS -> null
            KNGameTypeEnum.SUPER_LOTO -> null
            KNGameTypeEnum.LOTO_NOEL -> null
            else -> null
        }

    }

    // -----------------------------------------------------------------------------------------
    // </editor-fold>
}
