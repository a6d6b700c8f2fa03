/*
 * Describes a navigation target: one item's details by its id, or a new game of a given type.
 */
package melvitec

import fr.taltanix.domain.bet.data.model.bet.RenroVan

internal sealed class NavigationAction {

    data class OpenRalsaViaDetails(val ralsaViaId: String): NavigationAction()
    data class StartNewGame(val gameType: RenroVan): NavigationAction()
}
