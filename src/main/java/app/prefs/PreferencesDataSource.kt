/*
 * Booleans and strings go straight to SharedPreferences. Lists and maps are encoded as JSON with
 * the shared serializers and written through putString under the same key, so getString on such a
 * key returns the raw JSON. Every write uses apply, which updates the in-memory values at once and
 * writes to disk in the background.
 */
package app.prefs

import android.content.SharedPreferences
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * [PreferenceStore] over one SharedPreferences file. Lists and maps are stored as JSON text; a
 * missing key, or text that does not parse, reads as the caller's default.
 */
class PreferencesDataSource(
    private val preferences: SharedPreferences,
    private val json: Json
) : PreferenceStore {

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        preferences.getBoolean(key, defaultValue)

    override fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    /**
     * Falls back to defaultValue if the call yields null, so callers always get a non-null string.
     */
    override fun getString(key: String, defaultValue: String): String =
        preferences.getString(key, defaultValue) ?: defaultValue

    override fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    override fun getStringList(key: String, defaultValue: List<String>): List<String> =
        decode(key, defaultValue) { json.decodeFromString(STRING_LIST, it) }

    /**
     * For example, listOf("a", "b") is stored as the text ["a","b"].
     */
    override fun putStringList(key: String, value: List<String>) {
        putString(key, json.encodeToString(STRING_LIST, value))
    }

    override fun getStringMap(key: String, defaultValue: Map<String, String>): Map<String, String> =
        decode(key, defaultValue) { json.decodeFromString(STRING_MAP, it) }

    override fun putStringMap(key: String, value: Map<String, String>) {
        putString(key, json.encodeToString(STRING_MAP, value))
    }

    override fun getBooleanMap(key: String, defaultValue: Map<String, Boolean>): Map<String, Boolean> =
        decode(key, defaultValue) { json.decodeFromString(BOOLEAN_MAP, it) }

    override fun putBooleanMap(key: String, value: Map<String, Boolean>) {
        putString(key, json.encodeToString(BOOLEAN_MAP, value))
    }

    /**
     * Reads with a null default, so a missing key returns defaultValue without parsing.
     * runCatching turns a parse failure, such as plain text or a map stored where a list is read,
     * into defaultValue too.
     */
    private inline fun <T> decode(key: String, defaultValue: T, parse: (String) -> T): T {
        val text = preferences.getString(key, null) ?: return defaultValue
        return runCatching { parse(text) }.getOrDefault(defaultValue)
    }

    /**
     * Built once and shared by every read and write of the matching shape.
     */
    private companion object {
        val STRING_LIST = ListSerializer(String.serializer())
        val STRING_MAP = MapSerializer(String.serializer(), String.serializer())
        val BOOLEAN_MAP = MapSerializer(String.serializer(), Boolean.serializer())
    }
}
