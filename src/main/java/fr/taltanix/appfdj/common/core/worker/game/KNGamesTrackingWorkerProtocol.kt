/*
 * Declares the calls that game screens use to get Eulerian tracking data and the Solraren
 * game-name variable, which KNGamesTrackingWorker implements.
 */
package fr.taltanix.appfdj.common.core.worker.game

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNSolrarenCustomVarProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNEulerianProxy

interface KNGamesTrackingWorkerProtocol {

  // -- Eulerian
  fun buildEulerianProxy(gameType: KNGameTypeEnum? = null,
                         game: KNGameProxy? = null, chapters: List<String>,
                         productProperties: Map<String, String> = emptyMap()
  ): KNEulerianProxy
  /**
   * Builds a path without a game-name segment; callers that need the name in the path must go
   * through buildEulerianProxy.
   */
  fun buildEulerianPath(chapters: List<String>): String

  // -- Solraren
  fun buildSolrarenGameProxy(gameName: String): KNSolrarenCustomVarProxy

}
