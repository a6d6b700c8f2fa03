/*
 * Gives each game type the bet state it starts in: the seven game types listed below get OPE, and
 * every other value of the enum falls to CLO.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetStateEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

internal fun KNGameTypeEnum.getDefaultState(): KNBetStateEnum =
    when (this) {
        KNGameTypeEnum.AMIGO,
        KNGameTypeEnum.KENO,
        KNGameTypeEnum.LOTO,
        KNGameTypeEnum.SUPER_LOTO,
        KNGameTypeEnum.LOTO_NOEL,
        KNGameTypeEnum.EUROMILLIONS,
        KNGameTypeEnum.EURODREAMS,
        -> KNBetStateEnum.OPE

        else -> KNBetStateEnum.CLO
    }
