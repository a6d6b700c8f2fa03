/*
 * Describes one-off effects for the screen: showing it, opening an entry with its target and name,
 * or navigating. Navigation groups the destinations, so a `when` over it covers navigation alone,
 * while one over Effect must handle each case.
 */
package myspace.uimodel

import app.betting.model.OpenTarget

sealed class Effect {
    data object DisplayScreen : Effect()

    data class OpenEntry(
        val uri: String,
        val title: String,
        val redirectionType: OpenTarget,
        val name: String,
    ) : Effect()

    sealed class Navigation : Effect() {
        data object OpenBalance : Navigation()
        data object OpenECR : Navigation()
        data object OpenPlayScan : Navigation()
        data object Withdrawal : Navigation()
        data object Payment : Navigation()
        data object Login : Navigation()
        data object Logout : Navigation()
        data object Register : Navigation()
        data object OpenPrivacyPolicy : Navigation()
        data class OpenMessageInfo(val url: String) : Navigation()
        /**
         * Unlike its neighbours, this destination carries the wallet details it needs.
         */
        data class OpenWithdrawal(val walletDetails: List<MySpaceWalletDetailUIModel>) : Navigation()
    }
}
