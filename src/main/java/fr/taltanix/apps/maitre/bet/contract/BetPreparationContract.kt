package fr.taltanix.apps.maitre.bet.contract

/**
 * What BetLegacyActivity asks of the bet fragment shown under a bet mode tab.
 */
interface BetPreparationContract {

    /**
     * The fragment already exists and its tab is shown again: bring its content up to date.
     */
    fun refresh()

    /**
     * The user picked this fragment's tab.
     */
    fun onSelectedByUser()
}
