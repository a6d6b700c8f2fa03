/*
 * Contract for the prevention lobby card: a mention text and a routing action that may be null.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyAction

interface KNLobbyInpesModelProtocol : KNLobbyItemModelProtocol {

	/**
	 * Mention.
	 */
	val lobbyInpesMentionText: String

	/**
	 * Action.
	 */
	val lobbyInpesActionRoute: KNLobbyAction.KNRouting?

}
