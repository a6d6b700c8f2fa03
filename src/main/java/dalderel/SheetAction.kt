package dalderel

/**
 * User actions on the game sheet, sent to its view model.
 */
sealed class SheetAction {
    data object RetryAction : SheetAction()
    data class WebViewAction(val uri: String) : SheetAction()
    data object PurseAction : SheetAction()
    data object ReplayAction : SheetAction()
}
