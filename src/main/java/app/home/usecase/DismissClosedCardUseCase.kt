/*
 * Records a card id as closed by adding it to the list read through GetClosedCardListUseCase and
 * writing it back under the shared preference key.
 */
package app.home.usecase

import app.prefs.PreferenceStore

class DismissClosedCardUseCase(
    private val preferencesDataSource: PreferenceStore,
    private val closedUserInfoUseCase: GetClosedCardListUseCase
) {
    fun dismissClosedCard(id: String) {
        val previouslyListed = closedUserInfoUseCase.getClosedCardList()
        // Duplicates are dropped before the list is stored again
        preferencesDataSource.putStringList(
            key = CLOSED_CARS_PREF_KEY,
            value = (previouslyListed + id).toSet().toList()
        )
    }
}
