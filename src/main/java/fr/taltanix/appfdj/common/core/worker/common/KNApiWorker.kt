/*
 * Adds a common User-Agent header to every outgoing API call and passes the request to the
 * injected front API worker. The header is built from the device OS, SDK and model plus the app
 * configuration version. All dependencies resolve lazily through Kodein.
 */
package fr.taltanix.appfdj.common.core.worker.common

import fr.taltanix.appfdj.common.core.data.common.KNAppConfiguration
import fr.taltanix.appfdj.common.core.data.common.proxy.KNApiResponse
import fr.taltanix.appfdj.common.core.data.common.proxy.KNRequestHttpMethod
import fr.taltanix.appfdj.common.core.utils.KNDeviceHelperProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

internal class KNApiWorker(
    override val di: DI
) : KNApiWorkerProtocol, DIAware {
    private val appConfiguration: KNAppConfiguration by instance(tag = "appConfiguration")
    private val deviceHelper: KNDeviceHelperProtocol by instance()
    private val frontApiWorker: KNFrontApiWorkerProtocol by instance()

    override suspend fun execute(
        httpMethod: KNRequestHttpMethod,
        url: String,
        tag: String,
        headers: Map<String, String>,
        body: String?,
        timeoutMs: Int
    ): KNApiResponse {
        // A new map is built for each call, so headers never carry over between requests, and the
        // caller's map is only read.
        val commonHeaders: MutableMap<String, String> = mutableMapOf()
        commonHeaders["User-Agent"] =
            "application:SampleApp - os: ${deviceHelper.getOS().name} - version: ${appConfiguration.version} - sdk: ${deviceHelper.getSDK()} - model: ${deviceHelper.getModel()}"

        // Caller headers override the common ones
        commonHeaders.putAll(headers)
        // Tag, body and timeout pass through unchanged, and the front worker receives the merged
        // map.
        return frontApiWorker.execute(httpMethod, url, tag, commonHeaders, body, timeoutMs)
    }
}
