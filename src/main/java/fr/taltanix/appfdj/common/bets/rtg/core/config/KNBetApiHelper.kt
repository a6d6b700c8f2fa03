/*
 * Maps a game type to its request property set in KNBetApiPropertiesEnum. Game types with no
 * matching entry get a KNBetServicesProxy built from its default arguments.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.config

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetServicesProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

internal class KNBetApiHelper : KNBetApiHelperProtocol {

    /**
     * Each listed game picks the enum entry of the same name, and the else branch covers every
     * other KNGameTypeEnum value.
     */
    override fun getGameConfig(gameType: KNGameTypeEnum) = when (gameType) {
        KNGameTypeEnum.LOTO -> KNBetApiPropertiesEnum.LOTO.properties
        KNGameTypeEnum.SUPER_LOTO -> KNBetApiPropertiesEnum.SUPER_LOTO.properties
        KNGameTypeEnum.LOTO_NOEL -> KNBetApiPropertiesEnum.LOTO_NOEL.properties
        KNGameTypeEnum.EUROMILLIONS -> KNBetApiPropertiesEnum.EUROMILLIONS.properties
        KNGameTypeEnum.EURODREAMS -> KNBetApiPropertiesEnum.EURODREAMS.properties
        KNGameTypeEnum.KENO -> KNBetApiPropertiesEnum.KENO.properties
        KNGameTypeEnum.AMIGO -> KNBetApiPropertiesEnum.AMIGO.properties
        else -> KNBetServicesProxy()
    }
}
