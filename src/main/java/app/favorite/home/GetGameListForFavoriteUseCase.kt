/*
 * Builds the cards for the favorite home screen. It fetches favorite counts once, then for each of
 * the four game types combines catalog properties with a localized count subtitle, keyed by game
 * type. A failed fetch yields an empty map, so no cards are built.
 */
package app.favorite.home

import android.content.Context
import app.banner.GameCardUIModel
import app.banner.TextUIModel
import app.bet.convert.toRenroVan
import app.betting.model.GameType
import app.betting.model.toDisplayName
import app.catalog.GameCatalogAccessor
import app.ext2.toTextColorValue
import app.favorite.R
import app.lottery.mapping.toGameType
import bet.detail.model.Result2
import bet.favorite.usecase.GetFavoriteCountsUseCase

/**
 * Use case to get Favorite Game List
 */
internal class GetGameListForFavoriteUseCase(
    private val context: Context,
    private val gamesPropertiesRepository: GameCatalogAccessor,
    private val getFavoriteNumberUseCase: GetFavoriteCountsUseCase
) {

    /**
     * Load and returns the updated list favorites numbers
     * for each game types (Loto, EMJ, EDJ and Keno)
     */
    suspend fun loadFavoriteCounts(): Map<GameType, GameCardUIModel> {
        val result = getFavoriteNumberUseCase.execute()
        if (result is Result2.Success) {
            val gameTypes = listOf(
                GameType.LOTO,
                GameType.EUROMILLIONS,
                GameType.EURODREAMS,
                GameType.KENO
            )
            return buildMap(gameTypes.size) {
                gameTypes.forEach { gameType ->
                    val gameProperties = gamesPropertiesRepository.gameCatalog(gameType)
                    // A game type with no mapping gives a null key, so its count falls back to 0
                    // below, as does a key missing from the result map.
                    val renroVan = gameType
                        .let { it.toGameType() }
                        ?.toRenroVan()
                    val favoriteNumberString =
                        renroVan?.let { result.value[renroVan] } ?: 0
                    // Managed Translation Behaviour
                    val subTitle = if (favoriteNumberString == 0) {
                        // A count of zero uses its own string rather than the plural resource.
                        context.resources.getString(R.string.favorite_count_none)
                    } else {
                        // The count is passed both to select the plural form and as the format
                        // argument, so a count of 3 picks the matching form with 3 filled in.
                        context.resources.getQuantityString(
                            R.plurals.favorite_count,
                            favoriteNumberString,
                            favoriteNumberString
                        )
                    }
                    /** Formalizes Subtitle to map between ViewModel and UIModel */
                    put(
                        gameType,
                        GameCardUIModel(
                            imageUrl = gameProperties?.thumbnailUrl ?: "",
                            title = (gameProperties?.title ?: gameType.toDisplayName())
                                .toTextColorValue(),
                            subTitle = TextUIModel.DynamicString(subTitle)
                        )
                    )
                }
            }
        }
        // Reached for any non-Success result.
        return emptyMap()
    }
}
