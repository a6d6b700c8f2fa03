/*
 * Builds the parameter passed to the confirmation screen from a bet pack and the game types that
 * failed. Each pack game becomes one game entry, in pack order. An entry is marked successful
 * unless its type appears in the error list. Stakes are per-draw amounts from the two injected use
 * cases, scaled by draw count and duration.
 */
package obvodor

import app.bet.convert.toRenroVan
import app.betting.model.BetPack
import bet.pack.GetPackGameOptionPerDraw
import bet.pack.GetPackGameUnitStake
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.domain.navigation.modules.bet.ObvoDorGameScreenParameter
import fr.taltanix.domain.navigation.modules.bet.ObvoDorScreenParameter

class ObvoDorParameterFactory(
    private val getTotalBetOfPackGameGridsPerDrawUseCase: GetPackGameUnitStake,
    private val getTotalBetOfPackGameOptionPerDrawUseCase: GetPackGameOptionPerDraw
) {

    fun createScreenParameter(
        betPack: BetPack,
        gameTypesOnError: List<RenroVan>,
        betGrids: List<BetGrid>
    ): ObvoDorScreenParameter {
        // weeksCount is fixed at 1 here, so the tracker's subscription flag comes out as "0" for
        // parameters built by this factory.
        return ObvoDorScreenParameter(
            packId = betPack.packId,
            bets = betPack.games.map { packGame ->
                val gameType = packGame.toRenroVan()
                // Success is checked by equality against the error list, so pack games of the same
                // type share one outcome. Both stakes are per-draw amount × number of draws ×
                // duration: a unit stake of 2 with 3 draws over a duration of 4 gives 24. Each
                // game counts as one grid, and as one option grid only when its option flag is
                // set.
                ObvoDorGameScreenParameter(
                    gameType = gameType,
                    isSuccess = gameType !in gameTypesOnError,
                    stake = getTotalBetOfPackGameGridsPerDrawUseCase.getPackGameUnitStake(packGame) * packGame.drawNames.size * packGame.duration,
                    optionStake = getTotalBetOfPackGameOptionPerDrawUseCase.invoke(packGame) * packGame.drawNames.size * packGame.duration,
                    gridsCount = 1,
                    gridsWithOptionCount = if (packGame.option) 1 else 0,
                )
            },
            weeksCount = 1,
            betGrids = betGrids
        )
    }
}
