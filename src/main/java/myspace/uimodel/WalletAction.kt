/*
 * Lists the actions a wallet view can request, some carrying a URL, an entry URI and title, or
 * wallet details; an exhaustive `when` must handle each one.
 */
package myspace.uimodel

sealed class WalletAction {
    data object Login : WalletAction()
    data object Register : WalletAction()
    data class WebView(val url: String) : WalletAction()
    data object Payment : WalletAction()
    data class OpenEntry(val uri: String, val title: String) : WalletAction()
    data class OpenEntryBrowser(val uri: String) : WalletAction()
    data class OpenWithdrawal(val walletDetails: List<MySpaceWalletDetailUIModel>) : WalletAction()
}
