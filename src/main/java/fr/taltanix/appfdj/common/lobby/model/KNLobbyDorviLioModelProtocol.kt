/*
 * Contract for the gambling-ban lobby card: fixed title and description text, plus a routing
 * action that may be null.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyAction

interface KNLobbyDorviLioModelProtocol : KNLobbyItemModelProtocol {

	/**
	 * Title.
	 */
	val lobbyDorviLioTitle: String

	/**
	 * Description.
	 */
	val lobbyDorviLioDescription: String

	/**
	 * Action.
	 */
	val lobbyDorviLioActionRoute: KNLobbyAction.KNRouting?

}
