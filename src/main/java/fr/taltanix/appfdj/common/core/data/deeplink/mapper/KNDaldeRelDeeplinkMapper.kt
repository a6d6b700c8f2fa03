/*
 * Maps game-sheet deeplinks to a KNDaldeRelProxy. It checks the scheme and the "dalderel" host,
 * then reads three query parameters. It resolves the game type through the games config worker
 * injected from DI.
 */
package fr.taltanix.appfdj.common.core.data.deeplink.mapper

import fr.taltanix.appfdj.common.core.data.deeplink.KNDeeplinkEnum
import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import org.kodein.di.DI
import org.kodein.di.instance

class KNDaldeRelDeeplinkMapper(di: DI) : KNAbstractDeeplinkMapper(di),
	KNDaldeRelDeeplinkMapperProtocol {

	// region Dependencies
	private val gamesConfigWorker: KNGamesConfigWorkerProtocol by instance()
	// endregion

	// region Public members
	override fun toDeeplinkProxy(deeplink: String): KNDeeplinkProxy? {
		return getDeeplinkUrl(deeplink, KNDeeplinkEnum.GAME_SHEET, KNHostMatchRuleEnum.EQUAL)
			?.run {
				val gameCode = parameters["gameCode"]
				val offerCode = parameters["offerCode"]
				val provider = parameters["provider"]

				return if (!gameCode.isNullOrEmpty() && !offerCode.isNullOrEmpty() && !provider.isNullOrEmpty()) {
					toDaldeRelDeeplinkProxy(gameCode, offerCode, provider)
				} else null
			}
	}

	/**
	 * Public so callers that already hold the codes can build the proxy directly. The game type
	 * comes from looking up both gameCode and offerCode.
	 */
	fun toDaldeRelDeeplinkProxy(
		gameCode: String,
		offerCode: String,
		provider: String
	): KNDeeplinkProxy.KNDaldeRelProxy  = KNDeeplinkProxy.KNDaldeRelProxy(
		gameType = gamesConfigWorker.getGameTypeByCodes(gameCode,offerCode),
		gameCode = gameCode,
		offerCode = offerCode,
		provider = provider
	)
	// endregion
}
