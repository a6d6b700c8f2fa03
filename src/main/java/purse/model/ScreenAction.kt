/*
 * Screen-level actions: the three navigation targets plus a refresh request.
 */
package purse.model

sealed class ScreenAction {

    data object Back : ScreenAction()
    data object Login : ScreenAction()
    data object Purse : ScreenAction()
    data object Refresh : ScreenAction()
}
