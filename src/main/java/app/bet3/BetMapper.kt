/*
 * Converts a remote wager, an optional addon wager and a list of draw results into domain bet
 * models. toBet returns only the Bet, while toSubscription wraps the Bet together with the
 * filtered draws and a winnings result from the injected calculator. Both public entry points
 * switch on the main wager's game type and keep only the draws of that game's result class. They
 * then compute a total stake and hand off to a per-game builder. Each builder maps every board
 * through buildGrid, casts the result to its game's grid class, and fills the subscription and
 * codes from the draws and wager fields. The class keeps no mutable state of its own, only the
 * three collaborators it is given.
 */
package app.bet3

import app.bet.convert.countEffectiveSlots
import app.bet.convert.emptyToNull
import app.bet.convert.groupByDayOfWeek
import app.bet.convert.groupHoursByDayOfYear
import app.bet.convert.subscriptionForSlots
import app.bet.history.BetDrawsWinningsWrapper
import app.feature.StartDateFeatureUseCase
import app.util5.orZero
import app.wager.convert.getNumbers
import app.wager.convert.hasOptionType
import app.wager.convert.isRetail
import app.wager.convert.joinNumbers
import app.wager.convert.parseCode
import app.wager.convert.sumAmountsByOptionType
import app.wager.convert.sumEurAmounts
import app.wager.convert.totalStake
import app.wager.convert.unitPrice
import lottery.draw.AmigoDrawResult
import lottery.draw.BaseDrawResult
import lottery.draw.CrescendoDrawResult
import lottery.draw.EdmsDrawResult
import lottery.draw.EumlDrawResult
import lottery.draw.KenoDrawResult
import lottery.draw.DrawResult2
import lottery.draw.util.dayOfWeek
import fr.taltanix.domain.bet.data.model.Draw
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetAmigo
import fr.taltanix.domain.bet.data.model.bet.BetCodes
import fr.taltanix.domain.bet.data.model.bet.BetCrescendo
import fr.taltanix.domain.bet.data.model.bet.BetEdms
import fr.taltanix.domain.bet.data.model.bet.BetEuml
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.domain.bet.data.model.bet.BetJokerPlus
import fr.taltanix.domain.bet.data.model.bet.BetKeno
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import fr.taltanix.domain.bet.data.model.bet.Code
import fr.taltanix.tech.api.draw.wager.model.AddonEumlSelmeFenNotFoundException
import fr.taltanix.tech.api.draw.wager.model.remote.Board
import fr.taltanix.tech.api.draw.wager.model.remote.SelmeFenGameType
import fr.taltanix.tech.api.draw.wager.model.remote.SelmeFenRemote
import fr.taltanix.tech.api.draw.wager.model.remote.GameOptionType
import fr.taltanix.tech.api.draw.wager.model.remote.SelectionType
import java.util.Date

/**
 * winningsMapper is read only by the private to*Subscription helpers. packtypeRemoteMapper is read
 * by the EUML and Loto builders, and isKeno2025EnabledUseCase only decides BetKeno.isReplayable.
 */
internal class BetMapper(
  private val winningsMapper: WagerWinningsCalculator,
  private val packtypeRemoteMapper: BetPacktypeMapper,

  private val isKeno2025EnabledUseCase: StartDateFeatureUseCase,
) {

  /**
   * The subscription is ByDraw with the size of the draw list, so an empty list gives ByDraw(0).
   */
  private fun buildAmigoBet(
    amigoWagerRemote: SelmeFenRemote,
    totalStakeAmount: Long,
    draws: List<AmigoDrawResult>
  ): BetAmigo {
    // The cast holds because buildGrid returns BetGrid.Amigo for the AMIGO game type. Any other
    // game type reaching here would throw ClassCastException.
    val grids = amigoWagerRemote.boards.map { buildGrid(amigoWagerRemote.gameType, it) as BetGrid.Amigo }
    return BetAmigo(
      id = amigoWagerRemote.id,
      grids = grids,
      subscription = BetSubscription.ByDraw(draws.size),
      stake = totalStakeAmount,
      validationDate = amigoWagerRemote.createdAt,
      externalId = amigoWagerRemote.externalId,
      draws = draws.toDraws(),
      isRetail = amigoWagerRemote.isRetail()
    )
  }

  /**
   * This is reached only from toSubscription, because toBet has no CRESCENDO branch and throws
   * NotImplementedError for it.
   */
  private fun buildCrescendoBet(
    crescendoWagerRemote: SelmeFenRemote,
    totalStakeAmount: Long,
    draws: List<CrescendoDrawResult>
  ): BetCrescendo {
    // The result is keyed by what groupHoursByDayOfYear returns. Its key count becomes the
    // subscription duration, and the whole map becomes the hours.
    val subscription = draws.groupHoursByDayOfYear()

    val grids = crescendoWagerRemote.boards.map { buildGrid(crescendoWagerRemote.gameType, it) as BetGrid.Crescendo }
    return BetCrescendo(
      id = crescendoWagerRemote.id,
      grids = grids,
      subscription = BetSubscription.ByHour(
        duration = subscription.keys.size,
        dayOfWeek = draws.dayOfWeek,
        hours = subscription
      ),
      stake = totalStakeAmount,
      validationDate = crescendoWagerRemote.createdAt,
      externalId = crescendoWagerRemote.externalId,
      draws = draws.toDraws(),
      isRetail = crescendoWagerRemote.isRetail(),
    )
  }

  /**
   * Builds one grid from one board, with the variant chosen by gameType. Only the EUML branch
   * reads totalAddonStake, and the default null adds nothing there.
   */
  private fun buildGrid(
    gameType: SelmeFenGameType,
    board: Board,
    totalAddonStake: Long? = null
  ): BetGrid = when (gameType) {
    SelmeFenGameType.LOTO -> {
      val optionType = GameOptionType.SECOND_DRAW_OPTION

      // The same option total is computed again below for optionStake, so the two always match.
      val amountsByOption = board.details.sumAmountsByOptionType(optionType)

      // The stake excludes the second-draw option, which is carried in optionStake instead.
      // Example: amounts summing to 300 with 100 on SECOND_DRAW_OPTION give a stake of 200 and
      // optionStake 100.
      BetGrid.Loto.Classic(
        stake = (board.stakeAmounts).sumEurAmounts() - amountsByOption,
        numbers = board.selections.getNumbers(SelectionType.MAIN_NUMBERS),
        chancesNumbers = board.selections.getNumbers(SelectionType.LUCKY_NUMBERS),
        isOption = board.details.hasOptionType(optionType),
        optionStake = board.details.sumAmountsByOptionType(optionType)
      )
    }
    // Both special Loto types produce the same grid shape. Their stake is the full board amount,
    // with no option split and no addon.
    SelmeFenGameType.SUPER_LOTO,
    SelmeFenGameType.GRAND_LOTO -> {
      BetGrid.Loto.Special(
        numbers = board.selections.getNumbers(SelectionType.MAIN_NUMBERS),
        chancesNumbers = board.selections.getNumbers(SelectionType.LUCKY_NUMBERS),
        stake = (board.stakeAmounts).sumEurAmounts()
      )
    }
    // The two Keno types share buildKenoGrid and differ only in which option type is split out of
    // the stake.
    SelmeFenGameType.KENO_2025 -> buildKenoGrid(board, GameOptionType.KENO_2025_OPTION)
    SelmeFenGameType.KENO -> buildKenoGrid(board, GameOptionType.KENO_OPTION)
    SelmeFenGameType.EDMS -> BetGrid.Edms(
      numbers = board.selections.getNumbers(SelectionType.MAIN_NUMBERS),
      stake = (board.stakeAmounts).sumEurAmounts(),
      dreamNumbers = board.selections.getNumbers(SelectionType.DREAM_NUMBERS)
    )
    // The addon stake is added into the grid stake and the EUML option is taken out. For example,
    // board amounts of 250, an addon of 200 (betCount 2 × unit 100) and 50 on EUML_OPTION give a
    // stake of 400 and an optionStake of 50.
    SelmeFenGameType.EUML -> {
      val optionType = GameOptionType.EUML_OPTION
      val amount = board.details.sumAmountsByOptionType(optionType)
      BetGrid.Euml(
        numbers = board.selections.getNumbers(SelectionType.MAIN_NUMBERS),
        starNumbers = board.selections.getNumbers(SelectionType.STAR),
        stake = (board.stakeAmounts).sumEurAmounts() + totalAddonStake.orZero() - amount,
        isOption = board.details.hasOptionType(optionType),
        optionStake = amount
      )
    }
    // The Amigo stake is the plain board sum, with no option handling.
    SelmeFenGameType.AMIGO -> BetGrid.Amigo(
      numbers = board.selections.getNumbers(SelectionType.MAIN_NUMBERS),
      stake = (board.stakeAmounts).sumEurAmounts(),
    )
    // The LETTER selections are joined into a single letter value, while the numbers stay a list.
    SelmeFenGameType.CRESCENDO -> BetGrid.Crescendo(
      numbers = board.selections.getNumbers(SelectionType.MAIN_NUMBERS),
      stake = (board.stakeAmounts).sumEurAmounts(),
      letter = board.selections.joinNumbers(SelectionType.LETTER)
    )
    else -> throw NotImplementedError("Ce jeu n'est pas supporté")
  }

  /**
   * The stake is supplied by the caller. Both callers pass the main wager's summed stakeAmounts,
   * so any addon wager is never counted for EDMS.
   */
  private fun buildEdmsBet(
    edmsWagerRemote: SelmeFenRemote,
    totalStakeAmount: Long,
    draws: List<EdmsDrawResult>
  ): BetEdms<*> {
    // groupByDayOfWeek yields a pair whose first element becomes the duration and whose second
    // becomes the days.
    val subscription = draws.groupByDayOfWeek()

    // Unlike the Loto builders, EDMS and EUML pass the raffle codes through emptyToNull.
    val raffleCodes = buildRaffleCodes(edmsWagerRemote).emptyToNull()

    val grids = edmsWagerRemote.boards.map { buildGrid(edmsWagerRemote.gameType, it) as BetGrid.Edms }
    return BetEdms(
      id = edmsWagerRemote.id,
      grids = grids,
      subscription = BetSubscription.ByWeek(
        duration = subscription.first,
        days = subscription.second
      ),
      stake = totalStakeAmount,
      validationDate = edmsWagerRemote.createdAt,
      externalId = edmsWagerRemote.externalId,
      draws = draws.toDraws(),
      isRetail = edmsWagerRemote.isRetail(),
      raffleCodes = raffleCodes
    )
  }

  /**
   * myMillionRemote feeds three things: the MyMillion codes, the packtype (built from both wagers)
   * and each board's addon stake.
   */
  private fun buildEumlBet(
    eumlWagerRemote: SelmeFenRemote,
    myMillionRemote: SelmeFenRemote,
    totalStakeAmount: Long,
    unitStakeMyMillion: Long,
    draws: List<EumlDrawResult>
  ): BetEuml<*> {
    val subscription = draws.groupByDayOfWeek()

    // MyMillion codes are kept as built, even when empty, while the raffle codes on the next line
    // go through emptyToNull.
    val myMillionCodes = buildMyMillionCodes(myMillionRemote)
    val raffleCodes = buildRaffleCodes(eumlWagerRemote).emptyToNull()

    // Each grid gets an addon stake of betCount × unitStakeMyMillion. For example, betCount 3 at a
    // unit price of 30 adds 90 to that grid's stake.
    val grids = eumlWagerRemote.boards.map { buildGrid(eumlWagerRemote.gameType, it, it.betCount * unitStakeMyMillion) as BetGrid.Euml }
    return BetEuml(
      id = eumlWagerRemote.id,
      grids = grids,
      subscription = BetSubscription.ByWeek(
        duration = subscription.first,
        days = subscription.second
      ),
      packtype = packtypeRemoteMapper.buildBetPacktype(eumlWagerRemote, myMillionRemote),
      stake = totalStakeAmount,
      validationDate = eumlWagerRemote.createdAt,
      externalId = eumlWagerRemote.externalId,
      draws = draws.toDraws(),
      myMillionCodes = myMillionCodes,
      isRetail = eumlWagerRemote.isRetail(),
      raffleCodes = raffleCodes,
    )
  }

  /**
   * The two fields are filled independently. A missing count becomes 0, missing numbers become an
   * empty list, and nbCodes need not equal the list size.
   */
  private fun buildRaffleCodes(
    wagerRemote: SelmeFenRemote
  ): BetCodes<Code> =
    BetCodes(
      nbCodes = wagerRemote.nbRaffleCodes ?: 0,
      codes = wagerRemote.raffleNumbers?.toList().orEmpty().map { it.parseCode() }
    )

  /**
   * nbCodes counts bets (betCount summed over boards), while codes has one code per MAIN_NUMBERS
   * value. The two can differ when a board has betCount above 1.
   */
  private fun buildMyMillionCodes(wagerRemote: SelmeFenRemote): BetCodes<Code> =
    BetCodes(
      nbCodes = wagerRemote.boards.sumOf { it.betCount },
      codes = wagerRemote.boards
        .flatMap {
          // Each MAIN_NUMBERS value across all boards becomes its own parsed code, in board order.
          it.selections.getNumbers(SelectionType.MAIN_NUMBERS)
        }
        .toList()
        .map { it.parseCode() }
    )

  /**
   * One entry per addon board. Its MAIN_NUMBERS are joined into a single code, and option
   * depends only on JOKER_PLUS_OPTION being present.
   */
  private fun buildJokerPlusList(wagerRemote: SelmeFenRemote): List<BetJokerPlus> =
    wagerRemote.boards.map { board ->
      BetJokerPlus(
        option = board.details.hasOptionType(GameOptionType.JOKER_PLUS_OPTION),
        amount = (board.stakeAmounts).sumEurAmounts(),
        code = Code.Single(board.selections.joinNumbers(SelectionType.MAIN_NUMBERS)),
      )
    }

  /**
   * isReplayable is true for a KENO_2025 wager. For a KENO wager it is true only while the
   * feature's start date has not been reached. The version follows the same game-type test, and a
   * null addon gives an empty jokerPluses list.
   */
  private fun buildKenoBet(
    kenoWagerRemote: SelmeFenRemote,
    jokerPlusWagerRemote: SelmeFenRemote?,
    totalStakeAmount: Long,
    draws: List<KenoDrawResult>
  ): BetKeno {
    // Both KENO and KENO_2025 boards go through buildKenoGrid, so the BetGrid.Keno cast holds for
    // either.
    val grids = kenoWagerRemote.boards.map { buildGrid(kenoWagerRemote.gameType, it) as BetGrid.Keno }
    return BetKeno(
      id = kenoWagerRemote.id,
      grids = grids,
      subscription = BetSubscription.ByDay(
        duration = draws.countEffectiveSlots(),
        period = draws.subscriptionForSlots()
      ),
      stake = totalStakeAmount,
      validationDate = kenoWagerRemote.createdAt,
      externalId = kenoWagerRemote.externalId,
      draws = draws.toDraws(),
      isRetail = kenoWagerRemote.isRetail(),
      isReplayable = kenoWagerRemote.gameType == SelmeFenGameType.KENO_2025 || !isKeno2025EnabledUseCase.isStartDateReached(),
      version = if (kenoWagerRemote.gameType == SelmeFenGameType.KENO_2025) BetKeno.BetKenoVersion.VERSION_2025 else BetKeno.BetKenoVersion.VERSION_2020,
      jokerPluses = jokerPlusWagerRemote?.let { buildJokerPlusList(it) }.orEmpty()
    )
  }

  /**
   * Raffle codes are passed without emptyToNull here. The packtype is built from the main wager
   * alone, and jokerPluses is empty when there is no addon.
   */
  private fun buildLotoClassicBet(
    lotoWagerRemote: SelmeFenRemote,
    jokerPlusWagerRemote: SelmeFenRemote?,
    totalStakeAmount: Long,
    draws: List<DrawResult2>
  ): BetLoto.Classic<*> {
    val raffleCodes = buildRaffleCodes(lotoWagerRemote)
    // The first element of the pair is the week duration and the second is the set of days, as in
    // the EDMS and EUML builders.
    val subscription = draws.groupByDayOfWeek()

    val grids = lotoWagerRemote.boards.map { buildGrid(lotoWagerRemote.gameType, it) as BetGrid.Loto.Classic }
    return BetLoto.Classic(
      id = lotoWagerRemote.id,
      grids = grids,
      subscription = BetSubscription.ByWeek(
        duration = subscription.first,
        days = subscription.second
      ),
      stake = totalStakeAmount,
      validationDate = lotoWagerRemote.createdAt,
      externalId = lotoWagerRemote.externalId,
      draws = draws.toDraws(),
      raffleCodes = raffleCodes,
      jokerPluses = jokerPlusWagerRemote?.let { buildJokerPlusList(it) }.orEmpty(),
      packtype = packtypeRemoteMapper.buildBetPacktype(lotoWagerRemote),
      isRetail = lotoWagerRemote.isRetail()
    )
  }

  /**
   * Special Loto bets carry the type instead of a subscription, so the draws reach the Bet only as
   * the Draw list.
   */
  private fun buildLotoSpecialBet(
    lotoWagerRemote: SelmeFenRemote,
    jokerPlusWagerRemote: SelmeFenRemote?,
    totalStakeAmount: Long,
    draws: List<DrawResult2>,
    type: BetLoto.Special.LotoType
  ): BetLoto.Special<*> {
    val raffleCodes = buildRaffleCodes(lotoWagerRemote)

    val grids = lotoWagerRemote.boards.map { buildGrid(lotoWagerRemote.gameType, it) as BetGrid.Loto.Special }
    return BetLoto.Special(
      id = lotoWagerRemote.id,
      grids = grids,
      stake = totalStakeAmount,
      validationDate = lotoWagerRemote.createdAt,
      externalId = lotoWagerRemote.externalId,
      draws = draws.toDraws(),
      raffleCodes = raffleCodes,
      jokerPluses = jokerPlusWagerRemote?.let { buildJokerPlusList(it) }.orEmpty(),
      packtype = packtypeRemoteMapper.buildBetPacktype(lotoWagerRemote),
      isRetail = lotoWagerRemote.isRetail(),
      type = type
    )
  }

  /**
   * Each Draw keeps plannedAt as it is, plus a java.util.Date built from its epoch milliseconds.
   * Any sub-millisecond precision is therefore lost in the Date copy only.
   */
  private fun <T : BaseDrawResult> List<T>.toDraws(): List<Draw> =
    map { Draw(it.id, it.externalId, Date(it.plannedAt.toInstant().toEpochMilli()), it.plannedAt) }

  /**
   * The option amount is split out of the stake. For example, board amounts of 200 with 50 on the
   * option give a stake of 150 and an optionStake of 50. A null capped becomes false.
   */
  private fun buildKenoGrid(
    board: Board,
    optionType: GameOptionType
  ): BetGrid.Keno {
    val amount = board.details.sumAmountsByOptionType(optionType)
    return BetGrid.Keno(
      stake = (board.stakeAmounts).sumEurAmounts() - amount,
      numbers = board.selections.getNumbers(SelectionType.MAIN_NUMBERS),
      capped = board.capped ?: false,
      isOption = board.details.hasOptionType(optionType),
      optionStake = amount
    )
  }

  /**
   * Throws AddonEumlSelmeFenNotFoundException on null, and returns nothing otherwise.
   */
  private fun requireAddonWager(addonWagerRemote: SelmeFenRemote?) {
    if (addonWagerRemote == null)
      throw AddonEumlSelmeFenNotFoundException("Le jeu EuroMillions doit comporter obligatoirement le jeu additionnel MyMillion")
  }

  /**
   * Draws of the wrong result type are silently dropped by filterIsInstance. A list with none of
   * the expected type yields an empty draw list and subscription rather than an error. Game types
   * with no branch throw NotImplementedError.
   */
  fun toSubscription(
    mainWagerRemote: SelmeFenRemote,
    addonWagerRemote: SelmeFenRemote?,
    draws: List<BaseDrawResult>
  ): BetDrawsWinningsWrapper = when (mainWagerRemote.gameType) {
    // Each branch narrows the draws to its own result class before building, so the builders and
    // winnings calls only see matching draws.
    SelmeFenGameType.LOTO -> toLotoSubscription(
      mainWagerRemote = mainWagerRemote,
      addonWagerRemote = addonWagerRemote,
      draws = draws.filterIsInstance<DrawResult2.ClassicDrawResult>()
    )
    SelmeFenGameType.SUPER_LOTO -> toSpecialLotoSubscription(
      mainWagerRemote = mainWagerRemote,
      addonWagerRemote = addonWagerRemote,
      draws = draws.filterIsInstance<DrawResult2.SpecialDrawResult>(),
      type = BetLoto.Special.LotoType.SUPER_LOTO
    )
    SelmeFenGameType.GRAND_LOTO -> toSpecialLotoSubscription(
      mainWagerRemote = mainWagerRemote,
      addonWagerRemote = addonWagerRemote,
      draws = draws.filterIsInstance<DrawResult2.SpecialDrawResult>(),
      type = BetLoto.Special.LotoType.GRAND_LOTO
    )
    // Both Keno types use the same path, and buildKenoBet tells them apart through the wager's
    // gameType.
    SelmeFenGameType.KENO -> toKenoSubscription(mainWagerRemote, addonWagerRemote, draws.filterIsInstance<KenoDrawResult>())
    SelmeFenGameType.KENO_2025 -> toKenoSubscription(mainWagerRemote, addonWagerRemote, draws.filterIsInstance<KenoDrawResult>())
    // EDMS, AMIGO and CRESCENDO ignore addonWagerRemote entirely in this dispatcher.
    SelmeFenGameType.EDMS -> toEdmsSubscription(mainWagerRemote, draws.filterIsInstance<EdmsDrawResult>())
    SelmeFenGameType.EUML -> {
      // The check must run first, because it throws on null before the !! on the next line could.
      requireAddonWager(addonWagerRemote)
      toEumlSubscription(mainWagerRemote, addonWagerRemote!!, draws.filterIsInstance<EumlDrawResult>())
    }
    // The Amigo and Crescendo helpers take their stake as the main wager's summed stakeAmounts,
    // with no addon.
    SelmeFenGameType.AMIGO -> toAmigoSubscription(mainWagerRemote, draws.filterIsInstance<AmigoDrawResult>())
    SelmeFenGameType.CRESCENDO -> toCrescendoSubscription(mainWagerRemote, draws.filterIsInstance<CrescendoDrawResult>())
    else -> throw NotImplementedError("Ce jeu n'est pas supporté")
  }

  /**
   * The stake total depends on the game. Loto, Keno and EUML include the addon wager, EDMS sums
   * only the main wager's amounts, and AMIGO calls totalStake with no addon. Game types with no
   * branch throw NotImplementedError.
   */
  fun toBet(
    mainWagerRemote: SelmeFenRemote,
    addonWagerRemote: SelmeFenRemote?,
    draws: List<BaseDrawResult>
  ): Bet = when (mainWagerRemote.gameType) {
    // For Loto, both special Loto types and Keno, the total stake goes through totalStake with the
    // addon wager, which may be null.
    SelmeFenGameType.LOTO -> buildLotoClassicBet(
      lotoWagerRemote = mainWagerRemote,
      jokerPlusWagerRemote = addonWagerRemote,
      totalStakeAmount = mainWagerRemote.totalStake(addonWagerRemote),
      draws = draws.filterIsInstance<DrawResult2.ClassicDrawResult>()
    )
    SelmeFenGameType.SUPER_LOTO -> buildLotoSpecialBet(
      lotoWagerRemote = mainWagerRemote,
      jokerPlusWagerRemote = addonWagerRemote,
      totalStakeAmount = mainWagerRemote.totalStake(addonWagerRemote),
      draws = draws.filterIsInstance<DrawResult2.SpecialDrawResult>(),
      type = BetLoto.Special.LotoType.SUPER_LOTO
    )
    SelmeFenGameType.GRAND_LOTO -> buildLotoSpecialBet(
      lotoWagerRemote = mainWagerRemote,
      jokerPlusWagerRemote = addonWagerRemote,
      totalStakeAmount = mainWagerRemote.totalStake(addonWagerRemote),
      draws = draws.filterIsInstance<DrawResult2.SpecialDrawResult>(),
      type = BetLoto.Special.LotoType.GRAND_LOTO
    )
    // KENO and KENO_2025 share one branch here, while toSubscription lists them separately with
    // the same call.
    SelmeFenGameType.KENO,
    SelmeFenGameType.KENO_2025 -> buildKenoBet(
      kenoWagerRemote = mainWagerRemote,
      jokerPlusWagerRemote = addonWagerRemote,
      totalStakeAmount = mainWagerRemote.totalStake(addonWagerRemote),
      draws = draws.filterIsInstance<KenoDrawResult>()
    )
    // The EDMS stake is only the main wager's own summed amounts, matching toEdmsSubscription.
    SelmeFenGameType.EDMS -> buildEdmsBet(
      edmsWagerRemote = mainWagerRemote,
      totalStakeAmount = mainWagerRemote.stakeAmounts.sumEurAmounts(),
      draws = draws.filterIsInstance<EdmsDrawResult>()
    )
    SelmeFenGameType.EUML -> {
      // This throws AddonEumlSelmeFenNotFoundException when there is no addon, so the !! below
      // cannot be reached with null.
      requireAddonWager(addonWagerRemote)
      // The addon's unitPrice becomes the per-bet addon stake that buildGrid adds to each EUML
      // grid.
      buildEumlBet(
        eumlWagerRemote = mainWagerRemote,
        myMillionRemote = addonWagerRemote!!,
        totalStakeAmount = mainWagerRemote.totalStake(addonWagerRemote),
        unitStakeMyMillion = addonWagerRemote.unitPrice(),
        draws = draws.filterIsInstance<EumlDrawResult>()
      )
    }
    // The Amigo stake here comes from totalStake() with no addon, while toAmigoSubscription sums
    // stakeAmounts directly. CRESCENDO has no branch and falls through to NotImplementedError.
    SelmeFenGameType.AMIGO -> buildAmigoBet(
      amigoWagerRemote = mainWagerRemote,
      totalStakeAmount = mainWagerRemote.totalStake(),
      draws = draws.filterIsInstance<AmigoDrawResult>()
    )
    else -> throw NotImplementedError("Ce jeu n'est pas supporté")
  }

  /**
   * The EDMS winnings are built from the main wager and the filtered EDMS draws.
   */
  private fun toEdmsSubscription(edmsWagerRemote: SelmeFenRemote, draws: List<EdmsDrawResult>): BetDrawsWinningsWrapper =
    BetDrawsWinningsWrapper(
      buildEdmsBet(
        edmsWagerRemote = edmsWagerRemote,
        totalStakeAmount = edmsWagerRemote.stakeAmounts.sumEurAmounts(),
        draws = draws
      ),
      draws,
      winningsMapper.buildEdmsResult(edmsWagerRemote, draws),
    )

  /**
   * Both wagers are non-null here, and the winnings combine EUML and MyMillion results over the
   * same draws given to the Bet.
   */
  private fun toEumlSubscription(eumlWagerRemote: SelmeFenRemote, myMillionRemote: SelmeFenRemote, draws: List<EumlDrawResult>): BetDrawsWinningsWrapper =
    BetDrawsWinningsWrapper(
      buildEumlBet(
        eumlWagerRemote = eumlWagerRemote,
        myMillionRemote = myMillionRemote,
        totalStakeAmount = eumlWagerRemote.totalStake(myMillionRemote),
        unitStakeMyMillion = myMillionRemote.unitPrice(),
        draws = draws
      ),
      draws,
      winningsMapper.buildEumlMyMillionResult(
        eumlWagerRemote,
        myMillionRemote,
        draws
      )
    )

  /**
   * The Keno winnings get both wagers but not the draws, and the addon may be null.
   */
  private fun toKenoSubscription(
    mainWagerRemote: SelmeFenRemote,
    addonWagerRemote: SelmeFenRemote?,
    draws: List<KenoDrawResult>
  ): BetDrawsWinningsWrapper =
    BetDrawsWinningsWrapper(
      buildKenoBet(
        mainWagerRemote,
        addonWagerRemote,
        mainWagerRemote.totalStake(addonWagerRemote),
        draws
      ),
      draws,
      winningsMapper.buildKenoJokerPlusResult(mainWagerRemote, addonWagerRemote),
    )

  /**
   * The Crescendo stake is the main wager's summed amounts, and the winnings are built from the
   * main wager alone.
   */
  private fun toCrescendoSubscription(mainWagerRemote: SelmeFenRemote, draws: List<CrescendoDrawResult>): BetDrawsWinningsWrapper =
    BetDrawsWinningsWrapper(
      buildCrescendoBet(
        crescendoWagerRemote = mainWagerRemote,
        totalStakeAmount = mainWagerRemote.stakeAmounts.sumEurAmounts(),
        draws = draws
      ),
      draws,
      winningsMapper.buildCrescendoResult(mainWagerRemote),
    )

  /**
   * The Amigo winnings, like Crescendo's, depend only on the main wager.
   */
  private fun toAmigoSubscription(mainWagerRemote: SelmeFenRemote, draws: List<AmigoDrawResult>): BetDrawsWinningsWrapper =
    BetDrawsWinningsWrapper(
      buildAmigoBet(
        amigoWagerRemote = mainWagerRemote,
        totalStakeAmount = mainWagerRemote.stakeAmounts.sumEurAmounts(),
        draws = draws
      ),
      draws,
      winningsMapper.buildAmigoResult(mainWagerRemote),
    )

  /**
   * The Loto winnings receive the possibly null addon wager and the classic draws.
   */
  private fun toLotoSubscription(
    mainWagerRemote: SelmeFenRemote,
    addonWagerRemote: SelmeFenRemote?,
    draws: List<DrawResult2.ClassicDrawResult>
  ): BetDrawsWinningsWrapper =
    BetDrawsWinningsWrapper(
      buildLotoClassicBet(
        lotoWagerRemote = mainWagerRemote,
        jokerPlusWagerRemote = addonWagerRemote,
        totalStakeAmount = mainWagerRemote.totalStake(addonWagerRemote),
        draws = draws
      ),
      draws,
      winningsMapper.buildLotoJokerPlusResult(mainWagerRemote, addonWagerRemote, draws),
    )

  /**
   * Special Loto reuses the same winnings call as classic Loto, here with the special draw list.
   */
  private fun toSpecialLotoSubscription(
    mainWagerRemote: SelmeFenRemote,
    addonWagerRemote: SelmeFenRemote?,
    draws: List<DrawResult2.SpecialDrawResult>,
    type: BetLoto.Special.LotoType
  ): BetDrawsWinningsWrapper =
    BetDrawsWinningsWrapper(
      buildLotoSpecialBet(
        lotoWagerRemote = mainWagerRemote,
        jokerPlusWagerRemote = addonWagerRemote,
        totalStakeAmount = mainWagerRemote.totalStake(addonWagerRemote),
        draws = draws,
        type = type
      ),
      draws,
      winningsMapper.buildLotoJokerPlusResult(mainWagerRemote, addonWagerRemote, draws),
    )
}
