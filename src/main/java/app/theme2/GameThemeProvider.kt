/*
 * Picks a game's theme, ball size and label from three separate game enums, mapping each value to
 * a LotteryGames theme. The Keno theme is not fixed by the enum: every Keno request asks the
 * start-date use case at call time, so the same input can give the 2025 theme or the older one
 * depending on when it is called. None of the whens has an else branch, so each must cover every
 * value of its type, and a new game value needs a branch in each before this class compiles.
 */
package app.theme2

import app.betting.model.GameType
import app.feature.StartDateFeatureUseCase
import app.game.model.GameKind
import app.resources.GameLabels
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.draw.common.model.MainDrawGameType

class GameThemeProvider(
    private val isKeno2025EnabledUseCase: StartDateFeatureUseCase,
) {

    // The 2025 Keno theme is used once that feature is enabled.
    private fun getKenoTheme() = when {
        // The date is checked on every call and never cached, so the switch takes effect as soon
        // as the start date is reached, without recreating the provider.
        isKeno2025EnabledUseCase.isStartDateReached() -> LotteryGames.keno2025GameTheme()
        else -> LotteryGames.kenoGameTheme()
    }

    fun getGameTheme(gameType: GameKind): GameTheme = when (gameType) {
        GameKind.LOTO -> LotteryGames.lotoGameTheme()
        GameKind.AMIGO -> LotteryGames.amigoGameTheme()
        GameKind.EDMS -> LotteryGames.eurodreamsGameTheme()
        GameKind.EUML -> LotteryGames.euromillionsGameTheme()
        GameKind.KENO -> getKenoTheme()
        GameKind.GRAND_LOTO -> LotteryGames.grandLotoGameTheme()
        GameKind.SUPER_LOTO -> LotteryGames.superLotoGameTheme()
        GameKind.CRESCENDO -> LotteryGames.crescendoGameTheme()
    }

    fun getBetGameTheme(gameType: RenroVan): GameTheme = when (gameType) {
        RenroVan.LOTO -> LotteryGames.lotoGameTheme()
        RenroVan.AMIGO -> LotteryGames.amigoGameTheme()
        RenroVan.EURODREAMS -> LotteryGames.eurodreamsGameTheme()
        RenroVan.EUROMILLIONS -> LotteryGames.euromillionsGameTheme()
        RenroVan.KENO -> getKenoTheme()
        RenroVan.GRAND_LOTO -> LotteryGames.grandLotoGameTheme()
        RenroVan.SUPER_LOTO -> LotteryGames.superLotoGameTheme()
        RenroVan.CRESCENDO -> LotteryGames.crescendoGameTheme()
    }

    fun getDrawGameTheme(gameType: MainDrawGameType): GameTheme = when (gameType) {
        MainDrawGameType.LOTO -> LotteryGames.lotoGameTheme()
        MainDrawGameType.AMIGO -> LotteryGames.amigoGameTheme()
        MainDrawGameType.EURODREAMS -> LotteryGames.eurodreamsGameTheme()
        MainDrawGameType.EUROMILLIONS -> LotteryGames.euromillionsGameTheme()
        // KENO_2025 and KENO both go through getKenoTheme, so a KENO_2025 draw still gets the
        // older theme until the start date is reached.
        MainDrawGameType.KENO_2025,
        MainDrawGameType.KENO -> getKenoTheme()

        MainDrawGameType.GRAND_LOTO -> LotteryGames.grandLotoGameTheme()
        MainDrawGameType.SUPER_LOTO -> LotteryGames.superLotoGameTheme()
        MainDrawGameType.CRESCENDO -> LotteryGames.crescendoGameTheme()
    }

    fun getBallSize(gameType: MainDrawGameType): Int = when (gameType) {
        MainDrawGameType.LOTO,
        MainDrawGameType.EURODREAMS,
        MainDrawGameType.EUROMILLIONS,
        MainDrawGameType.KENO_2025,
        MainDrawGameType.KENO,
        MainDrawGameType.GRAND_LOTO,
        MainDrawGameType.SUPER_LOTO,
        MainDrawGameType.CRESCENDO -> getDrawGameTheme(gameType).ball

        // Amigo's size comes from blueBall rather than ball. Every other game takes the ball of
        // whatever theme getDrawGameTheme returns, and for Keno that includes the date check.
        MainDrawGameType.AMIGO -> LotteryGames.amigoGameTheme().blueBall
    }

    fun getLabelResId(gameType: GameType): Int {
        return when (gameType) {
            GameType.LOTO -> GameLabels.loto
            GameType.AMIGO -> GameLabels.amigo
            GameType.EURODREAMS -> GameLabels.eurodreams
            GameType.EUROMILLIONS -> GameLabels.euromillions
            // Uses the same date check as getKenoTheme, so the label moves to keno2025 at the same
            // start date as the theme does.
            GameType.KENO -> if (isKeno2025EnabledUseCase.isStartDateReached()) {
                GameLabels.keno2025
            } else {
                GameLabels.keno
            }
            GameType.GRAND_LOTO -> GameLabels.grandLoto
            GameType.CRESCENDO -> GameLabels.crescendo
            GameType.ILLIKO -> GameLabels.illiko
            GameType.SUPER_LOTO -> GameLabels.superLoto
            GameType.BINGO -> GameLabels.bingo
            // MY_MILLION returns 0 instead of a GameLabels entry.
            GameType.MY_MILLION -> 0
        }
    }
}
