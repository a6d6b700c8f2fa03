package pn0

/**
 * Hands out the PreferencesComponent without exposing how it is built.
 */
interface PreferencesComponentProvider {
    fun getPreferencesComponent(): PreferencesComponent
}
