/*
 * Unpacks a replay proxy into URL, game code, offer code and provider, passed in that order to the
 * delegate's goToReplayIlliko on the main scope.
 */
package fr.taltanix.appfdj.common.bets.details.interactor

import fr.taltanix.appfdj.common.core.data.game.proxy.KNIllikoReplayProxy
import kotlinx.coroutines.launch

internal class PlayReplayLambda(private val interactor: KNAbstractMineTiaInteractor) : (KNIllikoReplayProxy) -> Unit {
  override fun invoke(proxy: KNIllikoReplayProxy) {
    interactor.mainCoroutineScope.launch { interactor.delegate?.get()?.goToReplayIlliko(proxy.url, proxy.gameCode, proxy.offerCode, proxy.provider) }
  }
}
