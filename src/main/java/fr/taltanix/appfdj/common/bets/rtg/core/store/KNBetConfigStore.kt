/*
 * Holds the bet config for every game in one atomically replaced snapshot and hands out the entry
 * for a requested game type. Until init is called, reads return the parts of a default
 * KNBetsConfigProxy.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.store

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetsConfigProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

import java.util.concurrent.atomic.AtomicReference

class KNBetConfigStore : KNBetConfigStoreProtocol {

    /**
     * Starts as a default proxy, so get never needs a null check, even before init.
     */
    private val config = AtomicReference(KNBetsConfigProxy())

    override fun get(gameType: KNGameTypeEnum): KNBetConfigProxy {
        val proxy = config.get()
        // Each read uses the single snapshot taken above; LOTO_NOEL maps to the grandLoto entry.
        return when (gameType) {
            KNGameTypeEnum.LOTO -> proxy.loto
            KNGameTypeEnum.SUPER_LOTO -> proxy.superLoto
            KNGameTypeEnum.LOTO_NOEL -> proxy.grandLoto
            KNGameTypeEnum.EUROMILLIONS -> proxy.euromillions
            KNGameTypeEnum.EURODREAMS -> proxy.eurodreams
            KNGameTypeEnum.KENO -> proxy.keno
            KNGameTypeEnum.AMIGO -> proxy.amigo
            else -> KNBetConfigProxy()
        }
    }

    /**
     * Replaces the whole snapshot at once, so concurrent readers see either all old or all new
     * configs.
     */
    fun init(config: KNBetsConfigProxy) {
        this.config.set(config)
    }
}
