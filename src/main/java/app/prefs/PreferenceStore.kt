/*
 * Declares typed get and put pairs for booleans, strings, string lists, and string-keyed string
 * and boolean maps, addressed by a string key; each getter also takes a default value of its own
 * type.
 */
package app.prefs

/**
 * Contract for reading and writing user preferences.
 */
interface PreferenceStore {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun putBoolean(key: String, value: Boolean)
    fun getString(key: String, defaultValue: String): String
    fun putString(key: String, value: String)
    fun getStringList(key: String, defaultValue: List<String>): List<String>
    fun putStringList(key: String, value: List<String>)
    fun getStringMap(key: String, defaultValue: Map<String, String>): Map<String, String>
    fun putStringMap(key: String, value: Map<String, String>)
    fun getBooleanMap(key: String, defaultValue: Map<String, Boolean>): Map<String, Boolean>
    fun putBooleanMap(key: String, value: Map<String, Boolean>)
}
