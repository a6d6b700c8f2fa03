package app.home.ext

import app.betting.model.GameType
import banner2.GameType as BannerGameType

/**
 * The betting game type of the same name as the banner's game type.
 */
fun BannerGameType.mapToGameType(): GameType = when (this) {
    BannerGameType.LOTO -> GameType.LOTO
    BannerGameType.SUPER_LOTO -> GameType.SUPER_LOTO
    BannerGameType.GRAND_LOTO -> GameType.GRAND_LOTO
    BannerGameType.EURODREAMS -> GameType.EURODREAMS
    BannerGameType.EUROMILLIONS -> GameType.EUROMILLIONS
    BannerGameType.KENO -> GameType.KENO
    BannerGameType.ILLIKO -> GameType.ILLIKO
    BannerGameType.BINGO -> GameType.BINGO
    BannerGameType.AMIGO -> GameType.AMIGO
    BannerGameType.CRESCENDO -> GameType.CRESCENDO
}
