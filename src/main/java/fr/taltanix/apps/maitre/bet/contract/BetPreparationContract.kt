package fr.taltanix.apps.maitre.bet.contract

/**
 * What BetLegacyActivity asks of the bet fragment shown under a bet mode tab; every bet fragment
 * (BetBaseFragment) is one, and by default does nothing more than the tab switch itself.
 */
interface BetPreparationContract {

    /**
     * The fragment already exists and its tab is shown again: bring its content up to date.
     */
    fun refresh() = Unit

    /**
     * The user picked this fragment's tab.
     */
    fun onSelectedByUser() = Unit
}
