package home.action

/**
 * Where a tap in the promotion sheet leads: a web page opened in the in-app browser, or a
 * deeplink. Sealed, so a when over both needs no else branch.
 */
sealed class BottomSheetRedirection {
    data class Browser(val url: String) : BottomSheetRedirection()
    data class DeeplinkRedirection(val uri: String) : BottomSheetRedirection()
}
