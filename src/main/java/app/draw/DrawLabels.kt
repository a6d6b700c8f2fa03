/*
 * Maps each lottery game to a lowercase label string, with the Keno label chosen by a flag.
 */
package app.draw

import app.lottery.LotteryGame

inline fun LotteryGame.toLabel(isKeno2025Enabled: Boolean): String =
    when (this) {
        LotteryGame.LOTO -> "loto"
        LotteryGame.SUPER_LOTO -> "superloto"
        LotteryGame.GRAND_LOTO -> "grandloto"
        LotteryGame.EUROMILLIONS -> "euromillions"
        LotteryGame.EDMS -> "eurodreams"
        // The flag changes only this label: true gives "keno2025", false gives "keno".
        LotteryGame.KENO -> if (isKeno2025Enabled) "keno2025" else "keno"
        LotteryGame.AMIGO -> "amigo"
        LotteryGame.CRESCENDO -> "crescendo"
    }
