/*
 * Sets the "is_registered" preference to true, skipping the write when IsRegisteredUseCase already
 * reads it as true, so repeated calls write at most once.
 */
package app.registration

import app.prefs.PreferenceStore

class MarkRegisteredUseCase(

    private val preferencesDataSource: PreferenceStore,

    private val isRegisteredUseCase: IsRegisteredUseCase

) {

    fun markAsRegistered() {

        if (isRegisteredUseCase.isRegistered()) {

            return

        }

        preferencesDataSource.putBoolean("is_registered", true)

    }

}
