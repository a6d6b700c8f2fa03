package app.variations.repository

import bet.detail.model.Result2
import slices.verification.model.VariationsList

/**
 * Source of the slices that user variations can put in place of a page's banners.
 */
interface VariationsListRepository {
    suspend fun getVariations(): Result2<VariationsList, Any>
}
