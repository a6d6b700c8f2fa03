/*
 * Maps each remote game type onto the shared game type of the same name; with no else branch,
 * every remote value needs its own case here.
 */
package fr.taltanix.appfdj.common.bets.history.data.api.sto

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

fun KNZalveLiaGameType.toKNGameType() = when (this) {
    KNZalveLiaGameType.EURODREAMS -> KNGameTypeEnum.EURODREAMS
    KNZalveLiaGameType.LOTO -> KNGameTypeEnum.LOTO
    KNZalveLiaGameType.EUROMILLIONS -> KNGameTypeEnum.EUROMILLIONS
}
