/*
 * Declares the suspending HTTP entry point for callers; by default it sends no extra headers and
 * no body, with a 20000 ms timeout.
 */
package fr.taltanix.appfdj.common.core.worker.common

import fr.taltanix.appfdj.common.core.data.common.proxy.KNApiResponse
import fr.taltanix.appfdj.common.core.data.common.proxy.KNRequestHttpMethod

interface KNApiWorkerProtocol {
    suspend fun execute(
        httpMethod: KNRequestHttpMethod,
        url: String,
        tag: String,
        headers: Map<String, String> = emptyMap(),
        body: String? = null,
        timeoutMs: Int = 20000
    ): KNApiResponse
}
