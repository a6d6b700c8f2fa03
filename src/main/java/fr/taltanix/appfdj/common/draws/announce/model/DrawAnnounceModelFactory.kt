/*
 * Maps each draw-announce model game type to the shared game type enum. The when has no else
 * branch, so adding a constant to the announce enum stops compilation until it is mapped here.
 */
package fr.taltanix.appfdj.common.draws.announce.model

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

fun KNDrawAnnounceModelGameTypeEnum.getGameTypeEnum(): KNGameTypeEnum = when (this) {
    KNDrawAnnounceModelGameTypeEnum.LOTO -> KNGameTypeEnum.LOTO
    KNDrawAnnounceModelGameTypeEnum.SUPER_LOTO -> KNGameTypeEnum.SUPER_LOTO
    // This is the one case whose target name differs: GRAND_LOTO becomes LOTO_NOEL.
    KNDrawAnnounceModelGameTypeEnum.GRAND_LOTO -> KNGameTypeEnum.LOTO_NOEL
    KNDrawAnnounceModelGameTypeEnum.EUROMILLIONS -> KNGameTypeEnum.EUROMILLIONS
    KNDrawAnnounceModelGameTypeEnum.EURODREAMS -> KNGameTypeEnum.EURODREAMS
    KNDrawAnnounceModelGameTypeEnum.KENO -> KNGameTypeEnum.KENO
    KNDrawAnnounceModelGameTypeEnum.AMIGO -> KNGameTypeEnum.AMIGO
}
