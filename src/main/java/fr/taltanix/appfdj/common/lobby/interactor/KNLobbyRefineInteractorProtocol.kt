/*
 * Joins the UI interactor, bound to the refine delegate, with the action interactor that takes
 * KNLobbyRefineAction values, and adds no members.
 */
package fr.taltanix.appfdj.common.lobby.interactor

import fr.taltanix.appfdj.common.core.interactor.KNActionInteractorProtocol
import fr.taltanix.appfdj.common.core.interactor.KNUIInteractorProtocol

interface KNLobbyRefineInteractorProtocol: KNUIInteractorProtocol<KNLobbyRefineInteractorDelegateProtocol>, KNActionInteractorProtocol<KNLobbyRefineAction>
