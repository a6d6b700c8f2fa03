/*
 * Replaces a page's banners with eligible user variations and returns the new PageContent, or null
 * when variation data is missing or failed. Variations are indexed by rank and verification slices
 * by variantID. A BannerSlice is swapped only when its rank finds a variation whose external
 * content ID finds a verification slice. All other slices keep their place. Legal mentions for
 * variants are appended only when some slice changed.
 */
package slices.verification

import app.variation.applyVariation
import app.variation.model.Destination
import app.variations.GetEligibleUserVariationsUseCase
import app.content.model.PageContent

import banner2.BannerSlice
import banner2.Carousel

import bet.detail.model.Result2

import fr.taltanix.domain.slices.model.Slice

class UserVariationsVerificationHandler(
    private val getEligibleUserVariationsUseCase: GetEligibleUserVariationsUseCase,
) {
    suspend operator fun invoke(slices: List<Slice>, legalMentions: List<String>, pageType: Destination): PageContent? {
        // A null outcome gives null rather than the unchanged slices, and so does a non-Success
        // result below.
        val outcome = getEligibleUserVariationsUseCase(pageType) ?: return null

        val userVariationsResult = outcome.userVariations
        val verificationDataResult = outcome.verificationData

        if (userVariationsResult !is Result2.Success || verificationDataResult !is Result2.Success) {
            return null
        }

        val userVariations = userVariationsResult.value
        // associateBy keeps the last entry, so of two variations on rank 3 only the later one is
        // used.
        val userVariationsByRank = userVariations.associateBy { it.rank }

        val verificationData = verificationDataResult.value
        val verificationSlices = verificationData.slices
        // A duplicate variantID likewise keeps only the last verification slice.
        val verificationByExternalContentId = verificationSlices.associateBy { it.variantID }

        // Appliquer les variations uniquement sur les bannières et construire la liste finale des slices
        val processedSlices = slices.map { slice ->
            when (slice) {
                is BannerSlice -> {
                    val userVariationMatch = userVariationsByRank[slice.rank]
                    // Each failed lookup here returns the banner unchanged.
                    if (userVariationMatch == null) return@map slice

                    val externalContentId = userVariationMatch.externalContentID
                    if (externalContentId == null) return@map slice
                    val verificationMatch = verificationByExternalContentId[externalContentId]
                    if (verificationMatch == null) return@map slice

                    // A matching Carousel replaces the banner as it is. A null applyVariation
                    // result, or a slice of any other kind, keeps the original.
                    when (verificationMatch) {
                        is BannerSlice -> verificationMatch.applyVariation(userVariationMatch)

                        is Carousel -> verificationMatch

                        else -> null
                    } ?: slice
                }

                else -> slice
            }
        }

        // Dès qu'une slice a été remplacée, on ajoute les mentions légales des variations affichées
        val updatedLegalMentions = if (processedSlices.any { it !in slices }) {
            val verificationLegalMentionsByVariant = verificationData.legalMentionsByVariant
            // Mentions are gathered for the variantID of every processed slice, not only replaced
            // ones. Slices with a null variantID add nothing.
            val externalContentIds = processedSlices.mapNotNull { it.variantID }
            val variationLegalMentions = externalContentIds.flatMap { id ->
                verificationLegalMentionsByVariant[id] ?: emptyList()
            }
            // Page mentions come first. For example, [A] plus variants mapping to [B] and to
            // nothing gives [A, B], and duplicates are kept.
            legalMentions + variationLegalMentions
        } else {
            legalMentions

        }

        return PageContent(
            slices = processedSlices,
            legalMentions = updatedLegalMentions
        )
    }
}
