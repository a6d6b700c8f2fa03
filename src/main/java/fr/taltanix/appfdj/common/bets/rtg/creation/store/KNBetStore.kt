package fr.taltanix.appfdj.common.bets.rtg.creation.store

import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import java.util.concurrent.atomic.AtomicReference

/**
 * In-memory bet states keyed by game type and mode. Bound as a singleton under the PERSISTENT
 * tag, so the state lives as long as the container.
 */
open class KNBetStore : KNBetStoreProtocol {

    private val states = AtomicReference<Map<Pair<KNGameTypeEnum, KNBetModeEnum>, KNBetPreparationProxy>>(emptyMap())

    override fun get(gameType: KNGameTypeEnum, mode: KNBetModeEnum): KNBetPreparationProxy? =
        states.get()[gameType to mode]

    /**
     * Copy-on-write, so maps already read stay unchanged.
     */
    override fun addOrReplace(gameType: KNGameTypeEnum, mode: KNBetModeEnum, state: KNBetPreparationProxy) {
        states.updateAndGet { it + ((gameType to mode) to state) }
    }

    override fun clear(gameType: KNGameTypeEnum, mode: KNBetModeEnum) {
        states.updateAndGet { it - (gameType to mode) }
    }
}
