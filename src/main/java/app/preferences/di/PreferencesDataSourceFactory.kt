/*
 * Builds the preference store by wrapping the given SharedPreferences and Json in a
 * PreferencesDataSource, returned only as PreferenceStore.
 */
package app.preferences.di

import android.content.SharedPreferences
import app.prefs.PreferencesDataSource
import app.prefs.PreferenceStore
import kotlinx.serialization.json.Json

class PreferencesDataSourceFactory {
    fun createDataSource(preferences: SharedPreferences, json: Json): PreferenceStore =
        PreferencesDataSource(preferences, json)
}
