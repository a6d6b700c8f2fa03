/*
 * Converts between the draw game type and the stored LotteryGame in both directions. Each when
 * lists every constant with no else branch, so a new constant in either enum fails compilation
 * until it is mapped.
 */
package gametype

import app.lottery.domain.LotteryGame
import fr.taltanix.domain.draw.common.model.MainDrawGameType

/**
 * The stored game of a voucher. Both Keno versions are stored as KENO.
 */
fun toGameTypeEntity(gameType: MainDrawGameType): LotteryGame = when (gameType) {
    MainDrawGameType.LOTO -> LotteryGame.LOTO
    MainDrawGameType.SUPER_LOTO -> LotteryGame.SUPER_LOTO
    MainDrawGameType.GRAND_LOTO -> LotteryGame.GRAND_LOTO
    MainDrawGameType.EURODREAMS -> LotteryGame.EURODREAMS
    MainDrawGameType.EUROMILLIONS -> LotteryGame.EUROMILLIONS
    // KENO_2025 is stored as KENO and reads back as MainDrawGameType.KENO, so the version does not
    // survive a round trip.
    MainDrawGameType.KENO, MainDrawGameType.KENO_2025 -> LotteryGame.KENO
    MainDrawGameType.AMIGO -> LotteryGame.AMIGO
    MainDrawGameType.CRESCENDO -> LotteryGame.CRESCENDO
}

/**
 * The draw game of a stored voucher.
 */
fun toMainDrawGameType(gameType: LotteryGame): MainDrawGameType = when (gameType) {
    LotteryGame.LOTO -> MainDrawGameType.LOTO
    LotteryGame.SUPER_LOTO -> MainDrawGameType.SUPER_LOTO
    LotteryGame.GRAND_LOTO -> MainDrawGameType.GRAND_LOTO
    LotteryGame.EURODREAMS -> MainDrawGameType.EURODREAMS
    LotteryGame.EUROMILLIONS -> MainDrawGameType.EUROMILLIONS
    LotteryGame.KENO -> MainDrawGameType.KENO
    LotteryGame.AMIGO -> MainDrawGameType.AMIGO
    LotteryGame.CRESCENDO -> MainDrawGameType.CRESCENDO
}
