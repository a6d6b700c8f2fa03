/*
 * Crescendo result is on only when the Crescendo game is enabled and FeatureSettings reports
 * ResultFlag set. The flag is checked only after the game check passes.
 */
package feature.flags

import app.betting.model.FeatureFlag2 as FeatureFlag
import app.betting.model.GameType
import app.catalog.FeatureSettings
import app.feature.IsGameEnabledUseCase

class CrescendoFeature(
    private val featureFlaggingRepository: FeatureSettings,
    private val isGameEnabledUseCase: IsGameEnabledUseCase
) {
    fun isEnabled(): Boolean {
        return isGameEnabledUseCase.isGameEnabled(GameType.CRESCENDO)
                && featureFlaggingRepository.isFeatureEnabled(FeatureFlag.CrescendoFlag.ResultFlag)
    }
}
