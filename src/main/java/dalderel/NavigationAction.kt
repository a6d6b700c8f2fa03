package dalderel

/**
 * Navigation asked by the game sheet, carried out by its activity.
 */
sealed class NavigationAction {
    data object PurseNavigation : NavigationAction()
    data class ReplayNavigation(val url: String) : NavigationAction()
    data class WebViewNavigation(val uri: String) : NavigationAction()
    data object ScanNavigation : NavigationAction()
}
