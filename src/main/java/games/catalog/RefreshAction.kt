/*
 * Four singleton refresh actions form a closed set, letting a when be exhaustive.
 */
package games.catalog

sealed class RefreshAction {
    data object Search : RefreshAction()
    data object DisplayScreen : RefreshAction()
    data object PullToRefresh : RefreshAction()
    data object Refresh : RefreshAction()
}
