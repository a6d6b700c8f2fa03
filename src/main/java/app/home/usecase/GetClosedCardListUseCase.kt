/*
 * Reads the stored list of closed card ids under one shared preference key, passing an empty list
 * as the default.
 */
package app.home.usecase

import app.prefs.PreferenceStore

internal const val CLOSED_CARS_PREF_KEY = "home_closed_card_list"

class GetClosedCardListUseCase(
    private val preferencesDataSource: PreferenceStore
) {
    fun getClosedCardList(): List<String> {
        return preferencesDataSource.getStringList(
            key = CLOSED_CARS_PREF_KEY,
            defaultValue = emptyList()
        )
    }
}
