package bet.pack

import app.catalog.RemoteConfig
import app.betting.model.BetPack
import app.betting.model.FeatureFlag2

class IsPackFeatureEnabled(private val featureFlippingRepository: RemoteConfig) {

    /**
     * A pack is enabled only when both the global DraroLix flag and its own isEnabled are true.
     */
    fun isBetPackEnabled(betPack: BetPack): Boolean {
        return featureFlippingRepository.isEnabled(FeatureFlag2.GlobalFlag.GlobalDraroLix) &&
                betPack.enabled
    }
}
