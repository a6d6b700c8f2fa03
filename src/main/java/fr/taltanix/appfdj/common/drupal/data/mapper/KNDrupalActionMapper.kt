/*
 * Converts Drupal link payloads and game identifiers into deeplink proxies, or into action proxies
 * that carry routing, by delegating the resolution to an injected deeplink worker. Each method
 * gets a KNResult from the worker and flattens it to a nullable value: success unwraps the proxy
 * and failure yields null. toActionProxy first extracts a click action through the Drupal helper
 * and resolves that action's uri. It then joins the resulting deeplink with the click action's
 * title, its colours and a tracking proxy from the tracking mapper. Kodein resolves each
 * dependency lazily, on first access.
 */
package fr.taltanix.appfdj.common.drupal.data.mapper

import fr.taltanix.appfdj.common.core.data.common.api.KNLinkEither
import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNDrupalHelperProtocol
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.deeplink.KNDeeplinkWorkerProtocol
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalActionProxy

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNDrupalActionMapper(override val di: DI) : KNDrupalActionMapperProtocol, DIAware {

    /* ---------------------------------------------
     *  DI
     * --------------------------------------------- */

    private val drupalHelper by instance<KNDrupalHelperProtocol>()
    /**
     * Used by every method of this class, so all five conversions depend on how this worker
     * resolves links and game types.
     */
    private val deeplinkWorker by instance<KNDeeplinkWorkerProtocol>()
    /**
     * Only toActionProxy uses this, to attach tracking data to the route.
     */
    private val drupalTrackingMapper by instance<KNDrupalTrackingMapperProtocol>()

    /* ---------------------------------------------
     *  KNDrupalActionMapperProtocol
     * --------------------------------------------- */

    override fun toActionProxy(action: KNLinkEither): KNDrupalActionProxy? {
        // When the helper finds no click action, the let block is skipped and the method returns
        // null without calling the worker.
        return drupalHelper.getAction(action)?.let { clickAction ->
            val result = deeplinkWorker.toDeeplinkProxy(clickAction.uri)
            // This return sits inside the let lambda, so it exits toActionProxy directly with the
            // value of the when.
            return when (result) {
                is KNResult.KNSuccess -> {
                    val value = result.value
                    // The click action's title becomes the proxy value, and the deeplink is turned
                    // into a route that carries the click action's tracking.
                    KNDrupalActionProxy(
                        value = clickAction.title,
                        route = value.toDrupalRouting(
                            drupalTrackingMapper.toDrupalActionWithSliceNameTrackingProxy(clickAction.tracking)
                        ),
                        textColor = clickAction.textColor,
                        backgroundColor = clickAction.backgroundColor
                    )
                }
                is KNResult.KNFailure -> {
                    val error = result.error
                    null
                }
            }
        }
    }

    override fun toDeeplinkProxy(gameAction: KNLinkEither): KNDeeplinkProxy? {
        // Unlike toActionProxy, this asks the helper for a deeplink action rather than a click
        // action; if there is none, the method returns null without calling the worker.
        return drupalHelper.getDeeplinkAction(gameAction)?.let { deeplinkAction ->
            val result = deeplinkWorker.toDeeplinkProxy(deeplinkAction)
            when (result) {
                is KNResult.KNSuccess -> {
                    return result.value
                }
                is KNResult.KNFailure -> {
                    val error = result.error
                    return null
                }
            }
        }
    }

    /**
     * Resolves a deeplink from the game type alone, with no link payload.
     */
    override fun toDeeplinkProxy(gameType: KNGameTypeEnum): KNDeeplinkProxy? {
        val result = deeplinkWorker.toDeeplinkProxy(gameType)
        return when (result) {
            is KNResult.KNSuccess -> {
                return result.value
            }
            is KNResult.KNFailure -> {
                val error = result.error
                return null
            }
        }
    }

    /**
     * All four identifiers are passed to the worker unchanged; any failure it reports becomes
     * null.
     */
    override fun toDeeplinkProxy(
        gameType: KNGameTypeEnum,
        gameCode: String,
        offerCode: String,
        provider: String
    ): KNDeeplinkProxy? {
        val result = deeplinkWorker.toDeeplinkProxy(gameType, gameCode, offerCode, provider)
        return when (result) {
            is KNResult.KNSuccess -> {
                return result.value
            }
            is KNResult.KNFailure -> {
                val error = result.error
                return null
            }
        }
    }

    /**
     * The platform may be null and is forwarded to the worker as it is.
     */
    override fun toDeeplinkProxy(
        gameType: KNGameTypeEnum,
        gameID: String,
        platform: String?
    ): KNDeeplinkProxy? {
        val result = deeplinkWorker.toDeeplinkProxy(gameType, gameID, platform)
        return when (result) {
            is KNResult.KNSuccess -> {
                return result.value
            }
            is KNResult.KNFailure -> {
                val error = result.error
                return null
            }
        }
    }

}
