/*
 * Joins the UI-delegate and action-handling contracts, typed to the menu delegate and to
 * KNLobbyMenuAction values.
 */
package fr.taltanix.appfdj.common.lobby.interactor

import fr.taltanix.appfdj.common.core.interactor.KNActionInteractorProtocol
import fr.taltanix.appfdj.common.core.interactor.KNUIInteractorProtocol

interface KNLobbyMenuInteractorProtocol : KNUIInteractorProtocol<KNLobbyMenuInteractorDelegateProtocol>,
    KNActionInteractorProtocol<KNLobbyMenuAction>
