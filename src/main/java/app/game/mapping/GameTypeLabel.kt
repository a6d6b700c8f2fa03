/*
 * Maps a draw game type to its title resource, so screens can show a game name for any value of
 * the enum.
 */
package app.game.mapping

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

import resources.GameTypeResources

/**
 * Any type not named here, including values added later to the enum, gets the default game
 * resource.
 */
fun KNGameTypeEnum.gameTypeTitleRes(): Int = when (this) {
    KNGameTypeEnum.LOTO_NOEL -> GameTypeResources.lotoNoel
    KNGameTypeEnum.SUPER_LOTO -> GameTypeResources.superLoto
    KNGameTypeEnum.LOTO -> GameTypeResources.loto
    KNGameTypeEnum.EUROMILLIONS -> GameTypeResources.euromillions
    KNGameTypeEnum.KENO -> GameTypeResources.keno
    KNGameTypeEnum.AMIGO -> GameTypeResources.amigo
    KNGameTypeEnum.EURODREAMS -> GameTypeResources.eurodreams
    else -> GameTypeResources.defaultGame
}
