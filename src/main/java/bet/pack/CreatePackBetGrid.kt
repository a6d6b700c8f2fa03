/*
 * Builds the BetGrid for one game of a pack from the chosen classic and special numbers. The
 * catalog's games config and the jackpot use case supply the amounts, and the game's category
 * picks the grid subtype and the field that receives the special numbers.
 */
package bet.pack

import app.betinfo.GetGameJackpotUseCase
import app.catalog.CatalogRepository
import app.bet.convert.countGamesForType
import app.bet.convert.toDrawGame
import app.bet.convert.toRenroVan
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import app.bet.origin.BetOrigin
import app.game.category.GameCategory
import app.betting.model.PackGame

/**
 * The stake looked up through getBetGameUnitStake is read again on each createBetGrid call, so
 * grids built at different times can carry different stakes.
 */
class CreatePackBetGrid(
    private val catalogRepository: CatalogRepository,
    private val getBetGameUnitStake: GetGameJackpotUseCase,
) {
    /**
     * creationType is FLASH_PACK unless the caller passes another origin.
     */
    fun createBetGrid(
        packGame: PackGame,
        classicNumbers: List<String>,
        specialNumbers: List<String>,
        creationType: BetOrigin = BetOrigin.FLASH_PACK
    ): BetGrid {
        val config = catalogRepository.catalog.config.games
        val lotteryGame = packGame.toDrawGame()
        // The value from getGameJackpot is used as the stake of every grid subtype.
        val unitStake = getBetGameUnitStake.getGameJackpot(lotteryGame.toRenroVan())
        // This count from countGamesForType is read only by the EuroMillions and Loto classic
        // grids, as their optionStake; the other branches ignore it.
        val betGlobalWinAmount = lotteryGame.countGamesForType(config)

        // This when covers every GameCategory, so adding a new GameCategory will not compile until
        // it gets a grid here.
        return when (lotteryGame) {
            // EuroDreams grids have no option, and the special numbers become dreamNumbers.
            GameCategory.EURODREAMS -> BetGrid.Edms(
                numbers = classicNumbers,
                stake = unitStake,
                creationType = creationType,
                dreamNumbers = specialNumbers
            )

            // The option is always switched on, and the special numbers become starNumbers.
            GameCategory.EUROMILLIONS -> BetGrid.Euml(
                numbers = classicNumbers,
                stake = unitStake,
                isOption = true,
                optionStake = betGlobalWinAmount,
                creationType = creationType,
                starNumbers = specialNumbers
            )

            GameCategory.LOTO -> BetGrid.Loto.Classic(
                numbers = classicNumbers,
                stake = unitStake,
                chancesNumbers = specialNumbers,
                isOption = true,
                optionStake = betGlobalWinAmount,
                creationType = creationType
            )

            // Super Loto and Grand Loto share Loto.Special, which gets no option or optionStake.
            GameCategory.SUPER_LOTO,
            GameCategory.GRAND_LOTO -> BetGrid.Loto.Special(
                numbers = classicNumbers,
                stake = unitStake,
                chancesNumbers = specialNumbers,
                creationType = creationType
            )
        }
    }
}
