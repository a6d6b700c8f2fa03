package app.banner.mapper

import analytics2.getSlug
import app.bet.convert.toSnGameType
import app.catalog.GameCatalogAccessor
import app.variation.model.UserVariation
import bet.detail.model.BannerRegularTrackingData
import bet.detail.model.BannerTrackingData
import bet.detail.model.BannerVariationTrackingData
import banner2.GameContent

class BannerTrackingDataMapper(
    private val gamesPropertiesRepository: GameCatalogAccessor,
) {
    // Prefers the slug of the catalogue game, falls back to the content's own name
    private fun resolveSliceName(gameContent: GameContent?): String? =
        gameContent?.let { content ->
            gamesPropertiesRepository.gameTypeForFalconId(content.gameCode)
                ?.toSnGameType()
                ?.getSlug() ?: content.falconName
    }

    /**
     * With no game content the trackingSlice is null.
     */
    private fun createSlice(
        sliceName: String,
        gameContent: GameContent?
    ) = BannerRegularTrackingData(
        sliceName = sliceName,
        trackingSlice = resolveSliceName(gameContent)
    )

    /**
     * Every variation field is copied as is. The variation name becomes the variation value and
     * interactionID becomes interactionId.
     */
    private fun createVariationSlice(
        sliceName: String,
        gameContent: GameContent?,
        userVariation: UserVariation
    ) = BannerVariationTrackingData(
        sliceName = sliceName,
        trackingSlice = resolveSliceName(gameContent),
        variation = userVariation.name,
        group = userVariation.group,
        issue = userVariation.issue,
        treatment = userVariation.treatment,
        interactionId = userVariation.interactionID,
        rank = userVariation.rank
    )

    /**
     * The presence of a user variation alone decides the result type. A variation with no game
     * still yields variation tracking data with a null trackingSlice.
     */
    fun buildSlice(
        sliceName: String,
        gameContent: GameContent? = null,
        userVariation: UserVariation? = null
    ): BannerTrackingData {
        return if (userVariation != null) {
            createVariationSlice(
                sliceName = sliceName,
                gameContent = gameContent,
                userVariation = userVariation
            )
        } else {
            createSlice(
                sliceName = sliceName,
                gameContent = gameContent
            )
        }
    }
}
