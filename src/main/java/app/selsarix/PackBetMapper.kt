/*
 * Turns a bet pack into one MixedBets value that holds one typed bet per pack game, in pack order.
 * Each game's category picks the bet class. The game is paired with the grids at the same index of
 * gridsPerGames and with the request id keyed by its RenroVan value. The stake comes from the
 * per-draw total use case and the validation date from the current-date use case. Draw lists stay
 * empty, and the code sets that are filled in get a count of zero.
 */
package app.selsarix

import app.betting.model.BetPack
import app.bet.convert.toDrawGame
import app.util.GetCurrentDateUseCase
import bet.pack.GetTotalBetOfPackGamePerDraw
import renvavex.MixedBets
import fr.taltanix.domain.bet.data.model.bet.BetCodes
import fr.taltanix.domain.bet.data.model.bet.BetEdms
import fr.taltanix.domain.bet.data.model.bet.BetEuml
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import fr.taltanix.domain.bet.data.model.bet.Code
import app.game.category.GameCategory as GameType

/**
 * Keeps no state of its own, so both use cases are called again for every game on each createBets
 * call.
 */
class PackBetMapper(
    private val getTotalBetOfPackGameUseCase: GetTotalBetOfPackGamePerDraw,
    private val getCurrentDateUseCase: GetCurrentDateUseCase,
) {

    /**
     * gridsPerGames must line up with pack.games by index, or the lookup throws
     * IndexOutOfBoundsException. requestIds must hold a key for every category present in the
     * pack, because getValue throws NoSuchElementException on a missing key.
     */
    fun createBets(
        pack: BetPack,
        gridsPerGames: List<List<BetGrid>>,
        requestIds: Map<RenroVan, String>
    ): MixedBets = MixedBets(
        bets = pack.games.mapIndexed { index, game ->
            val betDate = getCurrentDateUseCase.execute()
            // The when is the lambda's value, so it must cover every category, and a new category
            // won't compile until it has a branch here. The date use case is called once per game,
            // so each bet gets its own validation date call.
            when (game.toDrawGame()) {
                // Each branch casts every grid to the game's own grid subtype, so a grid of
                // another kind at that index throws ClassCastException.
                GameType.EURODREAMS -> {
                    // Subscribed games use a one-week `ByWeek` subscription with a fixed draw
                    // days list per game: 1,4 here, 2,5 for EuroMillions and 1,3,6 for Loto.
                    BetEdms<Code.Single>(
                        id = requestIds.getValue(RenroVan.EURODREAMS),
                        grids = gridsPerGames[index].map { it as BetGrid.Edms },
                        subscription = BetSubscription.ByWeek(1, listOf(1, 4)),
                        stake = getTotalBetOfPackGameUseCase(game),
                        validationDate = betDate,
                        externalId = "",
                        draws = emptyList(),
                        raffleCodes = null,
                    )
                }

                // Like EuroDreams and unlike the Loto branches, raffleCodes is null here, and
                // EuroMillions also gets an empty myMillionCodes set with nbCodes 0.
                GameType.EUROMILLIONS -> {
                    BetEuml<Code.Single>(
                        id = requestIds.getValue(RenroVan.EUROMILLIONS),
                        grids = gridsPerGames[index].map { it as BetGrid.Euml },
                        subscription = BetSubscription.ByWeek(1, listOf(2, 5)),
                        stake = getTotalBetOfPackGameUseCase(game),
                        validationDate = betDate,
                        externalId = "",
                        draws = emptyList(),
                        myMillionCodes = BetCodes<Code.Single>(nbCodes = 0, codes = emptyList()),
                        raffleCodes = null,
                    )
                }

                // Loto uses the Classic subtype and starts with an empty raffle code set and no
                // jokerPluses entries.
                GameType.LOTO -> {
                    BetLoto.Classic<Code.Single>(
                        id = requestIds.getValue(RenroVan.LOTO),
                        grids = gridsPerGames[index].map { it as BetGrid.Loto.Classic },
                        subscription = BetSubscription.ByWeek(1, listOf(1, 3, 6)),
                        stake = getTotalBetOfPackGameUseCase(game),
                        validationDate = betDate,
                        externalId = "",
                        draws = emptyList(),
                        raffleCodes = BetCodes<Code.Single>(nbCodes = 0, codes = emptyList()),
                        jokerPluses = emptyList(),
                    )
                }

                // Grand Loto and Super Loto share BetLoto.Special and differ only in the
                // request-id key and the LotoType tag; no subscription argument is passed for
                // either.
                GameType.GRAND_LOTO -> {
                    BetLoto.Special<Code.Single>(
                        id = requestIds.getValue(RenroVan.GRAND_LOTO),
                        grids = gridsPerGames[index].map { it as BetGrid.Loto.Special },
                        stake = getTotalBetOfPackGameUseCase(game),
                        validationDate = betDate,
                        externalId = "",
                        draws = emptyList(),
                        raffleCodes = BetCodes<Code.Single>(nbCodes = 0, codes = emptyList()),
                        jokerPluses = emptyList(),
                        type = BetLoto.Special.LotoType.GRAND_LOTO,
                    )
                }

                GameType.SUPER_LOTO -> {
                    BetLoto.Special<Code.Single>(
                        id = requestIds.getValue(RenroVan.SUPER_LOTO),
                        grids = gridsPerGames[index].map { it as BetGrid.Loto.Special },
                        stake = getTotalBetOfPackGameUseCase(game),
                        validationDate = betDate,
                        externalId = "",
                        draws = emptyList(),
                        raffleCodes = BetCodes<Code.Single>(nbCodes = 0, codes = emptyList()),
                        jokerPluses = emptyList(),
                        type = BetLoto.Special.LotoType.SUPER_LOTO,
                    )
                }
            }
        }
    )
}
