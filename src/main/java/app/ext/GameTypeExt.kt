/*
 * Maps game types to drawable and string resources for display, returning null where a game has no
 * matching resource. The code-type helpers also take an optional GameMode, which picks between
 * variants for some games. Badges come from the logo of each game's theme in LotteryGames.
 */
package app.ext

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.R
import app.game.ui.GameMode
import app.theme2.LotteryGames
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

@DrawableRes
fun KNGameTypeEnum.getGameIcon():Int? = when (this) {
    // All listed games map to the same icon; any other value gives null.
    KNGameTypeEnum.EUROMILLIONS -> R.drawable.ic_game
    KNGameTypeEnum.LOTO -> R.drawable.ic_game
    KNGameTypeEnum.SUPER_LOTO -> R.drawable.ic_game
    KNGameTypeEnum.LOTO_NOEL -> R.drawable.ic_game
    KNGameTypeEnum.KENO -> R.drawable.ic_game
    KNGameTypeEnum.EURODREAMS -> R.drawable.ic_game
    KNGameTypeEnum.AMIGO -> R.drawable.ic_game
    else -> null
}

@StringRes
fun KNGameTypeEnum.getCodeTypeLabel(codeType: GameMode?) : Int = when (this) {
    // Only EUROMILLIONS with RAFFLE gets its own label; every other combination, including a null
    // mode, gets the default label.
    KNGameTypeEnum.EUROMILLIONS -> if (codeType == GameMode.RAFFLE) R.string.code_type_label_raffle else R.string.code_type_label
    else -> R.string.code_type_label
}
@DrawableRes
fun KNGameTypeEnum.getCodeTypeIcon(codeType: GameMode?) : Int? = when (this) {
    // For EUROMILLIONS, only RAFFLE and MY_MILLION have icons, and a null or other mode gives
    // null.
    KNGameTypeEnum.EUROMILLIONS -> when (codeType) {
        GameMode.RAFFLE -> R.drawable.ic_euromillions_raffle
        GameMode.MY_MILLION -> R.drawable.ic_my_million
        else -> null
    }
    // The three Loto variants show the joker icon for JOKER and their own code icon for any other
    // mode, null included.
    KNGameTypeEnum.LOTO -> if (codeType == GameMode.JOKER) R.drawable.ic_joker else R.drawable.ic_loto_code
    KNGameTypeEnum.SUPER_LOTO -> if (codeType == GameMode.JOKER) R.drawable.ic_joker else R.drawable.ic_super_loto_code
    KNGameTypeEnum.LOTO_NOEL -> if (codeType == GameMode.JOKER) R.drawable.ic_joker else R.drawable.ic_loto_noel_code
    // KENO and EURODREAMS each have an icon for one mode only and give null for every other mode.
    KNGameTypeEnum.KENO -> if (codeType == GameMode.JOKER) R.drawable.ic_joker else null
    KNGameTypeEnum.EURODREAMS -> if (codeType == GameMode.RAFFLE) R.drawable.ic_eurodreams_raffle else null
    else -> null
}

/**
 * Types not listed in the when give null.
 */
val KNGameTypeEnum.gameBadge
    @DrawableRes
    get() = when (this) {
        KNGameTypeEnum.EUROMILLIONS -> LotteryGames.euromillionsGameTheme().logo
        KNGameTypeEnum.LOTO -> LotteryGames.lotoGameTheme().logo
        KNGameTypeEnum.SUPER_LOTO -> LotteryGames.superLotoGameTheme().logo
        KNGameTypeEnum.LOTO_NOEL -> LotteryGames.grandLotoGameTheme().logo
        KNGameTypeEnum.KENO -> LotteryGames.kenoGameTheme().logo
        KNGameTypeEnum.EURODREAMS -> LotteryGames.eurodreamsGameTheme().logo
        KNGameTypeEnum.AMIGO -> LotteryGames.amigoGameTheme().logo
        else -> null
    }
