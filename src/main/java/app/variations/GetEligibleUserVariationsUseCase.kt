/*
 * Loads the user's variations for a destination together with the full variations list, but only
 * when two checks both pass, and returns null otherwise.
 */
package app.variations

import app.game.config.IsPegaPersonalizationEnabledUseCase
import app.variation.model.Destination
import app.variation.usecase.GetUserVariationsUseCase
import app.variation.usecase.IsUserVariationEligibleUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import slices.verification.model.VerificationData

class GetEligibleUserVariationsUseCase(
    private val isPEGAPersonalizationEnabledUseCase: IsPegaPersonalizationEnabledUseCase,
    private val isUserVariationEligibleUseCase: IsUserVariationEligibleUseCase,
    private val getUserVariationsUseCase: GetUserVariationsUseCase,
    private val getListVariationsUseCase: ListVariationsUseCase,
) {
    suspend operator fun invoke(destination: Destination): VerificationData? {
        // The eligibility check runs only when the personalization check returns true, because &&
        // stops at the first false.
        return if (isPEGAPersonalizationEnabledUseCase() && isUserVariationEligibleUseCase()) {
            // Both loads start at once; coroutineScope waits for both, and if either throws it
            // cancels the other and rethrows.
            coroutineScope {
                val userVariations = async {
                    getUserVariationsUseCase(destination)
                }
                val variations = async {
                    getListVariationsUseCase.invoke()
                }
                VerificationData(userVariations.await(), variations.await())
            }
        } else {
            null
        }
    }
}
