/*
 * Supplies the voluntary gambling-ban card that the home lobby appends to its list, exposed
 * through its protocol with the GAME_BAN type. The title and description never change. The link
 * target is looked up again from the catalog on every read, so a catalog update shows up on the
 * next read without rebuilding the model.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyAction
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * Title and description are fixed strings. The route getter reads the catalog on every access and
 * builds a new webview route from its current home dorviLio property.
 */
class KNLobbyDorviLioModel(override val di: DI) : KNLobbyDorviLioModelProtocol, DIAware {

	/**
	 * Resolved lazily through Kodein on first access, so creating this model does not touch the
	 * catalog; only reading the action route does.
	 */
	private val catalog: KNCatalogWorkerProtocol by instance()

	/**
	 * Type.
	 */
	override val type: KNLobbyItemEnum = KNLobbyItemEnum.GAME_BAN

	/**
	 * Title.
	 */
	override val lobbyDorviLioTitle: String = "INTERDICTION VOLONTAIRE DE JEUX"

	/**
	 * Description.
	 */
	override val lobbyDorviLioDescription: String = "Toute personne peut demander à être interdite de jeux. Cette demande est " +
		"formée auprès de l'Autorité nationale des jeux.\n" +
		"\n" +
		"Cette interdiction est applicable dans les casinos, dans les clubs de jeux, sur les sites de jeux et de paris en ligne " +
		"exploités par les opérateurs de jeux agréés en France, sur le site de jeux de loterie en ligne exploité par La " +
		"Française des jeux ainsi que sur les bornes de jeux accessibles avec un compte joueur exploitées par les opérateurs " +
		"titulaires de droits exclusifs, notamment La Française des jeux et le Pari mutuel urbain.\n" +
		"\n" +
		"Cette interdiction est prononcée pour une durée qui ne peut être inférieure à trois ans. Elle est renouvelable " +
		"tacitement."

	/**
	 * Action.
	 */
	override val lobbyDorviLioActionRoute: KNLobbyAction.KNRouting
		get() = KNLobbyAction.KNRouting.KNWebview(KNDeeplinkProxy.KNWebviewProxy(catalog.get().home.properties.dorviLio))

}
