/*
 * Supplies the gambling-risk prevention card for the lobby. Each read of the mention text picks
 * one of three risk phrases at random and wraps it in an HTML-like message. Each read of the route
 * builds a webview route from the catalog's current gameAddiction home property.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import fr.taltanix.appfdj.common.core.utils.KNRandomProtocol
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyAction
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNLobbyInpesModel(override val di: DI) : KNLobbyInpesModelProtocol, DIAware {

	companion object {

		/**
		 * Mentions.
		 */
		private val MENTIONS: List<String> = listOf(
			"ENDETTEMENT, DÉPENDANCE…",
			"ISOLEMENT, ENDETTEMENT…",
			"DÉPENDANCE, ISOLEMENT…"
		)

		/**
		 * Returns the mention at a given index.
		 */
		private fun getMention(index: Int) = MENTIONS[index]
	}

	private val random: KNRandomProtocol by instance()
	private val catalog: KNCatalogWorkerProtocol by instance()

	/**
	 * Type.
	 */
	override val type: KNLobbyItemEnum = KNLobbyItemEnum.INPES

	/**
	 * Mention.
	 */
	override val lobbyInpesMentionText: String
		get() {
			// MENTIONS.count() is 3, so getRandomInt must return 0, 1 or 2; any other value makes
			// the list lookup throw IndexOutOfBoundsException. Two successive reads can give
			// different text.
			val mentionFirstPart = getMention(random.getRandomInt(MENTIONS.count()))
			return "<strong>JOUER COMPORTE DES RISQUES : $mentionFirstPart\nAPPELEZ LE 09 74 75 13 13</strong> <small>(appel non surtaxé)</small>"
		}

	/**
	 * Action.
	 */
	override val lobbyInpesActionRoute: KNLobbyAction.KNRouting
		get() = KNLobbyAction.KNRouting.KNWebview(KNDeeplinkProxy.KNWebviewProxy(catalog.get().home.properties.gameAddiction))

}
