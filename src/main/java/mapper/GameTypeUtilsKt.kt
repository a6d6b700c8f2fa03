/*
 * Answers which shared game types the app can bet on, and converts them into the bet domain's enum
 * and the app's own game enum. getAvailableModes and isPlayable use separate lists: CRESCENDO is
 * playable but gets no modes, so an empty mode list does not mean unplayable.
 */
package mapper

import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import app.game.model.GameKind

fun KNGameTypeEnum.getAvailableModes(): List<KNBetModeEnum> {
    return when (this) {
        // These four types get all three modes in this order; for example, SUPER_LOTO yields
        // [CLASSIC, SPEEDY, MULTI_CHANCES].
        KNGameTypeEnum.LOTO,
        KNGameTypeEnum.SUPER_LOTO,
        KNGameTypeEnum.LOTO_NOEL,
        KNGameTypeEnum.EUROMILLIONS -> listOf(KNBetModeEnum.CLASSIC, KNBetModeEnum.SPEEDY, KNBetModeEnum.MULTI_CHANCES)

        // These get CLASSIC only, and every type not listed in either branch, CRESCENDO included,
        // gets an empty list.
        KNGameTypeEnum.EURODREAMS,
        KNGameTypeEnum.KENO,
        KNGameTypeEnum.AMIGO,
        -> listOf(KNBetModeEnum.CLASSIC)

        else -> emptyList()
    }
}


/**
 * Must list exactly the types toRenroVan and toLotteryGameType accept, since both throw for the
 * rest.
 */
fun KNGameTypeEnum.isPlayable(): Boolean {
    return when (this) {
        KNGameTypeEnum.LOTO,
        KNGameTypeEnum.SUPER_LOTO,
        KNGameTypeEnum.LOTO_NOEL,
        KNGameTypeEnum.EURODREAMS,
        KNGameTypeEnum.EUROMILLIONS,
        KNGameTypeEnum.KENO,
        KNGameTypeEnum.CRESCENDO,
        KNGameTypeEnum.AMIGO,
        -> true

        else -> false
    }
}

fun KNGameTypeEnum.toRenroVan(): RenroVan {
    // Only LOTO_NOEL changes name, becoming GRAND_LOTO; the other seven keep their names.
    return when (this) {
        KNGameTypeEnum.LOTO -> RenroVan.LOTO
        KNGameTypeEnum.SUPER_LOTO -> RenroVan.SUPER_LOTO
        KNGameTypeEnum.LOTO_NOEL -> RenroVan.GRAND_LOTO
        KNGameTypeEnum.EURODREAMS -> RenroVan.EURODREAMS
        KNGameTypeEnum.EUROMILLIONS -> RenroVan.EUROMILLIONS
        KNGameTypeEnum.KENO -> RenroVan.KENO
        KNGameTypeEnum.CRESCENDO -> RenroVan.CRESCENDO
        KNGameTypeEnum.AMIGO -> RenroVan.AMIGO

        else -> {
            // Types such as MY_MILLION, ILLIKO or BINGO land here and throw.
            throw Exception()
        }
    }
}

fun KNGameTypeEnum.toLotteryGameType(): GameKind {
    return when (this) {
        KNGameTypeEnum.LOTO -> GameKind.LOTO
        KNGameTypeEnum.SUPER_LOTO -> GameKind.SUPER_LOTO
        // Three names change in this mapping: LOTO_NOEL becomes GRAND_LOTO, EURODREAMS becomes
        // EDMS, and EUROMILLIONS becomes EUML.
        KNGameTypeEnum.LOTO_NOEL -> GameKind.GRAND_LOTO
        KNGameTypeEnum.EURODREAMS -> GameKind.EDMS
        KNGameTypeEnum.EUROMILLIONS -> GameKind.EUML
        KNGameTypeEnum.KENO -> GameKind.KENO
        KNGameTypeEnum.CRESCENDO -> GameKind.CRESCENDO
        KNGameTypeEnum.AMIGO -> GameKind.AMIGO

        else -> {
            // Same accepted set as toRenroVan; check isPlayable first to avoid this throw.
            throw Exception()
        }
    }
}
