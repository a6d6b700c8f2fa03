package fr.taltanix.appfdj.common.bets.history.extension

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

/**
 * Game name for the draw velsaza request.
 */
fun KNGameTypeEnum.toZalveLiaGameNameRequest(): String =
    when (this) {
        KNGameTypeEnum.EURODREAMS -> "eurodreams"
        KNGameTypeEnum.LOTO -> "loto"
        KNGameTypeEnum.EUROMILLIONS -> "euromillions"
        KNGameTypeEnum.CRESCENDO -> "crescendo"
        else -> ""
    }

/**
 * Game name for the draw offer request.
 */
fun KNGameTypeEnum.toDrawOfferGameNameRequest(): String =
    when (this) {
        KNGameTypeEnum.EURODREAMS -> "eurodreams"
        KNGameTypeEnum.LOTO -> "loto"
        KNGameTypeEnum.EUROMILLIONS -> "euromillions"
        KNGameTypeEnum.CRESCENDO -> "crescendo"
        // Only the offer request maps these two. The velsaza request returns an empty string
        // for them, as for any unlisted game.
        KNGameTypeEnum.SUPER_LOTO -> "superloto"
        KNGameTypeEnum.LOTO_NOEL -> "grandloto"
        else -> ""
    }
