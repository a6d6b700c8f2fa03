/*
 * Closed set of four data-free navigation actions, usable in exhaustive when.
 */
package navigation

sealed class FavoriteAction {
    data object DisplayScreen : FavoriteAction()
    data object Purse : FavoriteAction()
    data object Play : FavoriteAction()
    data object Create : FavoriteAction()
}
