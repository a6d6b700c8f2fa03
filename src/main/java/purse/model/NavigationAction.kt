/*
 * Navigation destinations a screen can ask for: going back, login, or the purse.
 */
package purse.model

sealed class NavigationAction {

    data object Back : NavigationAction()
    data object Login : NavigationAction()
    data object Purse : NavigationAction()
}
