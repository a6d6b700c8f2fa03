/*
 * Maps the app's betting game type to the shared game type enum, one value each; only GRAND_LOTO
 * is renamed, to LOTO_NOEL.
 */
package mapper

import app.betting.model.GameType
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

fun GameType.toKNGameType(): KNGameTypeEnum {
    return when (this) {
        GameType.LOTO -> KNGameTypeEnum.LOTO
        GameType.SUPER_LOTO -> KNGameTypeEnum.SUPER_LOTO
        GameType.GRAND_LOTO -> KNGameTypeEnum.LOTO_NOEL
        GameType.EURODREAMS -> KNGameTypeEnum.EURODREAMS
        GameType.EUROMILLIONS -> KNGameTypeEnum.EUROMILLIONS
        // MY_MILLION maps here too, yet isPlayable returns false for it, so passing the result to
        // toRenroVan would throw.
        GameType.MY_MILLION -> KNGameTypeEnum.MY_MILLION
        GameType.KENO -> KNGameTypeEnum.KENO
        // These map here, but isPlayable is false for them and toRenroVan throws.
        GameType.ILLIKO -> KNGameTypeEnum.ILLIKO
        GameType.BINGO -> KNGameTypeEnum.BINGO
        GameType.AMIGO -> KNGameTypeEnum.AMIGO
        GameType.CRESCENDO -> KNGameTypeEnum.CRESCENDO
    }
}
