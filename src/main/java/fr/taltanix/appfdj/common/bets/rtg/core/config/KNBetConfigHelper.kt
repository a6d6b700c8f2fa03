/*
 * Maps a game type to its KNBetProperties from KNBetPropertiesEnum, covering the same games as
 * KNBetApiHelper. Any other type gets a KNBetProperties built from its default arguments.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.config

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProperties
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

class KNBetConfigHelper : KNBetConfigHelperProtocol {

    /**
     * The else branch also keeps the when exhaustive for any KNGameTypeEnum value added later.
     */
    override fun getGameConfig(gameType: KNGameTypeEnum) = when (gameType) {
        KNGameTypeEnum.LOTO -> KNBetPropertiesEnum.LOTO.properties
        KNGameTypeEnum.SUPER_LOTO -> KNBetPropertiesEnum.SUPER_LOTO.properties
        KNGameTypeEnum.LOTO_NOEL -> KNBetPropertiesEnum.LOTO_NOEL.properties
        KNGameTypeEnum.EUROMILLIONS -> KNBetPropertiesEnum.EUROMILLIONS.properties
        KNGameTypeEnum.EURODREAMS -> KNBetPropertiesEnum.EURODREAMS.properties
        KNGameTypeEnum.KENO -> KNBetPropertiesEnum.KENO.properties
        KNGameTypeEnum.AMIGO -> KNBetPropertiesEnum.AMIGO.properties
        else -> KNBetProperties()
    }
}
