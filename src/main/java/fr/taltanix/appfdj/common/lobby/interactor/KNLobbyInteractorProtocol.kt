/*
 * Joins the UI-delegate and action-handling contracts, with KNLobbyInteractorDelegateProtocol as
 * delegate type and KNLobbyAction as the action type.
 */
package fr.taltanix.appfdj.common.lobby.interactor

import fr.taltanix.appfdj.common.core.interactor.KNActionInteractorProtocol
import fr.taltanix.appfdj.common.core.interactor.KNUIInteractorProtocol

interface KNLobbyInteractorProtocol : KNUIInteractorProtocol<KNLobbyInteractorDelegateProtocol>,
    KNActionInteractorProtocol<KNLobbyAction>
