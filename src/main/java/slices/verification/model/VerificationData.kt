package slices.verification.model

import app.variation.model.UserVariation
import bet.detail.model.Result2

/**
 * The player's variations for a page together with the variation slices they point to.
 */
data class VerificationData(
    val userVariations: Result2<List<UserVariation>, Any>,
    val verificationData: Result2<VariationsList, Any>,
)
