package app.preferences.di

import android.content.SharedPreferences
import fr.taltanix.tech.data.PreferencesDataSource
import app.prefs.PreferenceStore
import schema.JsonSchema

class PreferencesDataSourceFactory {
    /**
     * Callers receive only the PreferenceStore interface, never the concrete data source.
     */
    fun createDataSource(preferences: SharedPreferences, json: JsonSchema): PreferenceStore =
        PreferencesDataSource(preferences, json)
}
