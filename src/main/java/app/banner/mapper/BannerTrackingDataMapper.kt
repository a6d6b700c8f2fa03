package app.banner.mapper

import analytics2.getSlug
import app.bet.convert.toTrackedGame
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
                ?.toTrackedGame()
                ?.getSlug() ?: content.falconName
    }

    /**
     * With no game content the gameName is null.
     */
    private fun createSlice(
        sliceName: String,
        gameContent: GameContent?
    ) = BannerRegularTrackingData(
        sliceName = sliceName,
        gameName = resolveSliceName(gameContent)
    )

    /**
     * Every variation field is copied as is, the name, issue and group as variationName,
     * variationIssue and variationGroup.
     */
    private fun createVariationSlice(
        sliceName: String,
        gameContent: GameContent?,
        userVariation: UserVariation
    ) = BannerVariationTrackingData(
        sliceName = sliceName,
        gameName = resolveSliceName(gameContent),
        variationName = userVariation.name,
        variationGroup = userVariation.group,
        variationIssue = userVariation.issue,
        treatment = userVariation.treatment,
        interactionID = userVariation.interactionID,
        rank = userVariation.rank
    )

    /**
     * The presence of a user variation alone decides the result type. A variation with no game
     * still yields variation tracking data with a null gameName.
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
