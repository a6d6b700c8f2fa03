/*
 * A sealed hierarchy whose only member is the singleton Search action.
 */
package games.catalog

sealed class SearchAction {
    data object Search : SearchAction()
}
