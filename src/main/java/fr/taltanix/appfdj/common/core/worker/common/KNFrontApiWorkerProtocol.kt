/*
 * Lower-level HTTP contract that the API worker delegates to; unlike the public contract, it has
 * no defaults and takes a mutable header map.
 */
package fr.taltanix.appfdj.common.core.worker.common

import fr.taltanix.appfdj.common.core.data.common.proxy.KNApiResponse
import fr.taltanix.appfdj.common.core.data.common.proxy.KNRequestHttpMethod

interface KNFrontApiWorkerProtocol {
    suspend fun execute(
        httpMethod: KNRequestHttpMethod,
        url: String,
        tag: String,
        headers: MutableMap<String, String>,
        body: String?,
        timeoutMs: Int
    ): KNApiResponse
}
