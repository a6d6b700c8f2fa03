/*
 * Gives true only for LOTO when the analytics facade has FEATURE_FLAG_LOTO on; for other games the
 * facade is never queried.
 */
package app.betinfo

import analytics2.AnalyticsFacade
import fr.taltanix.domain.bet.data.model.bet.RenroVan

class IsLotoTrackingEnabledUseCase(private val trackingManager: AnalyticsFacade) {
    fun isLotoTrackingEnabled(gameType: RenroVan) =
        gameType == RenroVan.LOTO && trackingManager.isFeatureEnabled(FEATURE_FLAG_LOTO)

    companion object {
        private const val FEATURE_FLAG_LOTO = "featureflag_401"
    }
}
