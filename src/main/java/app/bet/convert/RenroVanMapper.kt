package app.bet.convert

import banner2.GameType
import fr.taltanix.domain.bet.data.model.bet.RenroVan

object RenroVanMapper {
    /**
     * The game id that a play-<id> deeplink names, the same ids as lottery.format.LotteryGame.gameId.
     */
    fun urlName(gameType: GameType): String = when (gameType) {
        GameType.LOTO -> "loto"
        GameType.SUPER_LOTO -> "superloto"
        GameType.GRAND_LOTO -> "lotonoel"
        GameType.EURODREAMS -> "eurodreams"
        GameType.EUROMILLIONS -> "euromillions"
        GameType.KENO -> "keno"
        GameType.ILLIKO -> "illiko"
        GameType.BINGO -> "bingo"
        GameType.AMIGO -> "amigo"
        GameType.CRESCENDO -> "crescendo"
    }

    /**
     * The draw game of a banner game type; ILLIKO and BINGO are no draw game and give null.
     */
    fun map(gameType: GameType): RenroVan? = when (gameType) {
        GameType.LOTO -> RenroVan.LOTO
        GameType.SUPER_LOTO -> RenroVan.SUPER_LOTO
        GameType.GRAND_LOTO -> RenroVan.GRAND_LOTO
        GameType.EURODREAMS -> RenroVan.EURODREAMS
        GameType.EUROMILLIONS -> RenroVan.EUROMILLIONS
        GameType.KENO -> RenroVan.KENO
        GameType.AMIGO -> RenroVan.AMIGO
        GameType.CRESCENDO -> RenroVan.CRESCENDO
        GameType.ILLIKO, GameType.BINGO -> null
    }
}
