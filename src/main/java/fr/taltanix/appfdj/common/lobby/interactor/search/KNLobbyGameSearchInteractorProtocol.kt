/*
 * Combines a UI interactor bound to the search delegate with an interactor that accepts
 * KNLobbyGameSearchAction values.
 */
package fr.taltanix.appfdj.common.lobby.interactor.search

import fr.taltanix.appfdj.common.core.interactor.KNActionInteractorProtocol
import fr.taltanix.appfdj.common.core.interactor.KNUIInteractorProtocol

interface KNLobbyGameSearchInteractorProtocol : KNUIInteractorProtocol<KNLobbyGameSearchInteractorDelegateProtocol>, KNActionInteractorProtocol<KNLobbyGameSearchAction>
