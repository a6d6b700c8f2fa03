package bet.pack

import app.betinfo.GetGameJackpotUseCase
import app.catalog.CatalogRepository
import convert.countGamesForType
import convert.toBetGameType
import convert.toLotteryGame
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import app.bet.origin.BetOrigin
import game.GameType
import app.betting.model.PackGame

class CreatePackBetGrid(
    private val catalogRepository: CatalogRepository,
    private val getBetGameUnitStake: GetGameJackpotUseCase,
) {
    fun createBetGrid(
        packGame: PackGame,
        classicNumbers: List<String>,
        specialNumbers: List<String>,
        creationType: BetOrigin = BetOrigin.FLASH_PACK
    ): BetGrid {
        val config = catalogRepository.catalog().draroLix().options()
        val lotteryGame = packGame.toLotteryGame()
        // The unit stake is read through getGameJackpot for the bet type that matches this lottery
        // game.
        val unitStake = getBetGameUnitStake.getGameJackpot(lotteryGame.toBetGameType())
        // Only the EUROMILLIONS and LOTO grids receive this catalog option amount; the other grids
        // ignore it.
        val betGlobalWinAmount = countGamesForType(lotteryGame, config)

        // This when covers every GameType, so adding a new GameType will not compile until it gets
        // a grid here.
        return when (lotteryGame) {
            GameType.EURODREAMS -> BetGrid.Edms(
                classicNumbers = classicNumbers,
                unitStake = unitStake,
                betOrigin = creationType,
                specialNumbers = specialNumbers
            )

            // Pack grids for EUROMILLIONS and LOTO always have the option selected.
            GameType.EUROMILLIONS -> BetGrid.Euml(
                classicNumbers = classicNumbers,
                unitStake = unitStake,
                isOptionSelected = true,
                betGlobalWinAmount = betGlobalWinAmount,
                betOrigin = creationType,
                starNumbers = specialNumbers
            )

            GameType.LOTO -> BetGrid.Loto.Classic(
                classicNumbers = classicNumbers,
                unitStake = unitStake,
                luckyNumbers = specialNumbers,
                isOptionSelected = true,
                betGlobalWinAmount = betGlobalWinAmount,
                betOrigin = creationType
            )

            GameType.SUPER_LOTO,
            GameType.GRAND_LOTO -> BetGrid.Loto.Special(
                classicNumbers = classicNumbers,
                unitStake = unitStake,
                complementaryNumber = specialNumbers,
                betOrigin = creationType
            )
        }
    }
}
