/*
 * Builds Eulerian tracking payloads and a Solraren custom variable for game screens. Kodein
 * resolves the injected tracking worker and device helper lazily on first use. buildEulerianProxy
 * picks a game name and passes it to the two-argument buildEulerianPath, which joins the device
 * prefix, an optional game segment and the chapters. The tracking worker then supplies the product
 * page properties and the product entry.
 */
package fr.taltanix.appfdj.common.core.worker.game

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isRTG
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import fr.taltanix.appfdj.common.core.data.game.toTrackingName
import fr.taltanix.appfdj.common.core.data.tracking.KNSolrarenCustomVarProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNEulerianProxy
import fr.taltanix.appfdj.common.core.store.session.KNSessionStoreProtocol
import fr.taltanix.appfdj.common.core.utils.KNDeviceHelperProtocol
import fr.taltanix.appfdj.common.core.worker.tracking.KNTrackingWorkerProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNGamesTrackingWorker(override val di: DI)
  : KNGamesTrackingWorkerProtocol, DIAware {

  // -- Injections
  private val trackingWorker: KNTrackingWorkerProtocol by instance()
  private val deviceHelper: KNDeviceHelperProtocol by instance()
  private val sessionStore: KNSessionStoreProtocol by instance()

  /**
   * Example: for a non-RTG type whose game has an empty falcon name, the type's tracking name is
   * used. With neither type nor game, the name is empty, so the path has no game segment and the
   * proxy's gameName is empty.
   */
  override fun buildEulerianProxy(
    gameType: KNGameTypeEnum?, game: KNGameProxy?,
    chapters: List<String>, productProperties: Map<String, String>
  ): KNEulerianProxy {
    // RTG games always use the game type's tracking name; others prefer the non-empty falcon name
    val gameName = if (gameType != null && gameType.isRTG) gameType.toTrackingName() else (
      game?.falconName?.takeIf { it.isNotEmpty() } ?: gameType?.toTrackingName() ?: "")
    // Product stays null without a game type.
    return KNEulerianProxy(
      productPage = trackingWorker.buildEulerianProductProperties(productProperties),
      path = buildEulerianPath(gameName, chapters),
      gameName = gameName,
      product = gameType?.let { trackingWorker.buildEulerianProduct(it, gameName) }
    )
  }

  /**
   * Interface variant: the chapters follow the prefix directly, with no game segment.
   */
  override fun buildEulerianPath(chapters: List<String>): String =
    deviceHelper.getEulerianPrefix() + trackingWorker.createEulerianChapters(chapters)

  /**
   * This overload is not in the protocol, so it can only be called on the concrete class. An empty
   * gameName gives the same string as the one-argument overload, so a lone slash is never emitted.
   */
  fun buildEulerianPath(gameName: String, chapters: List<String>): String =
    deviceHelper.getEulerianPrefix() +
      (if (gameName.isNotEmpty()) "/$gameName" else "") +
      trackingWorker.createEulerianChapters(chapters)

  // -- Solraren
  override fun buildSolrarenGameProxy(gameName: String): KNSolrarenCustomVarProxy =
    KNSolrarenCustomVarProxy(index = 4, name = "game_name", value = gameName)
}
