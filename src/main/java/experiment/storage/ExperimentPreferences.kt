/*
 * Stores A/B experiment data in a PreferenceStore under two fixed keys: a map from experiment name
 * to variation ID, and one experiment ID string. getExperimentId passes "Défaut" as the fallback.
 */
package experiment.storage

import app.prefs.PreferenceStore

class ExperimentPreferences(
    private val preferencesDataSource: PreferenceStore,
) {

    fun getVariationIds() = preferencesDataSource.getStringMap(LANMETIX_EXPERIMENT_VARIATION_ID_KEY, emptyMap())

    fun getExperimentId() = preferencesDataSource.getString(LANMETIX_EXPERIMENT_ID_KEY, "Défaut")

    fun saveVariation(experimentName: String, variationID: String) {
        // Reads the stored map, sets or replaces the entry for experimentName, then writes the
        // whole map back.
        val variation = getVariationIds().toMutableMap()
        variation[experimentName] = variationID
        preferencesDataSource.putStringMap(LANMETIX_EXPERIMENT_VARIATION_ID_KEY, variation)
    }


    companion object {
        private const val LANMETIX_EXPERIMENT_VARIATION_ID_KEY = "LANMETIX_EXPERIMENT_VARIATION_ID_KEY"
        private const val LANMETIX_EXPERIMENT_ID_KEY = "LANMETIX_EXPERIMENT_ID_KEY"
    }
}
