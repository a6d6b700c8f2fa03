/*
 * Stores, for each game, whether deleting a recap grid is animated. All games share one boolean
 * map under a single preference key, and each game's entry is keyed by its name.
 */
package app.betinfo

import app.prefs.PreferenceStore
import fr.taltanix.domain.bet.data.model.bet.RenroVan

class RecapGridAnimationPreferences(
    private val preferencesDataSource: PreferenceStore,
) {
    /**
     * A game with no saved entry defaults to true, so animation stays on until it is turned off.
     */
    fun shouldAnimateRecapGridDeletion(gameType: RenroVan): Boolean =
        preferencesDataSource.getBooleanMap(SHOULD_ANIMATE_RECAP_GRID_DELETION_KEY, emptyMap())[gameType.name] ?: true

    fun setShouldAnimateRecapGridDeletion(
        gameType: RenroVan,
        shouldAnimate: Boolean,
    ) {
        val existingValues =
            preferencesDataSource.getBooleanMap(SHOULD_ANIMATE_RECAP_GRID_DELETION_KEY, emptyMap())
        // The whole map is copied and written back, so the entries for other games are kept.
        val updatedValues = existingValues.toMutableMap()
        // Keys are enum names, so renaming a RenroVan constant loses its saved setting.
        updatedValues[gameType.name] = shouldAnimate
        preferencesDataSource.putBooleanMap(SHOULD_ANIMATE_RECAP_GRID_DELETION_KEY, updatedValues)
    }
    companion object {
        private const val SHOULD_ANIMATE_RECAP_GRID_DELETION_KEY =
            "SHOULD_ANIMATE_RECAP_GRID_DELETION_KEY"
    }
}
