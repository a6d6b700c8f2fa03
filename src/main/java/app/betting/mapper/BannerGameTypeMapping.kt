package app.betting.mapper

import app.betting.model.GameType
import banner2.GameType as BannerGameType

/**
 * The game of a banner tile as the betting screens name it. Every banner game has its betting
 * counterpart of the same name; no else branch, so a new banner game must be named here.
 */
fun BannerGameType.toGameType(): GameType = when (this) {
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
