/*
 * Reads the stored "is_registered" flag, returning false when it was never written.
 */
package app.registration

import app.prefs.PreferenceStore

class IsRegisteredUseCase(private val preferencesDataSource: PreferenceStore) {

    fun isRegistered(): Boolean {

        return preferencesDataSource.getBoolean("is_registered", false)

    }

}
