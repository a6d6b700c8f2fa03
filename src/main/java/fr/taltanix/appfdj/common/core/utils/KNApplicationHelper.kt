/*
 * Checks whether a URL's host matches an authorized domain exactly or as a subdomain. If parsing
 * throws, it logs the error and returns false.
 */
package fr.taltanix.appfdj.common.core.utils

import io.ktor.http.Url

class KNApplicationHelper(
    private val appVersion: String,
    private val logger: KNLoggerProtocol
) : KNApplicationHelperProtocol {
    override fun isDomainValid(url: String, authorizedDomains: List<String>): Boolean {
        return try {
            val domain = Url(url).host
            // Host "a.example.com" matches "example.com", but "badexample.com" does not, since the
            // suffix check includes the dot.
            authorizedDomains.any { authorizedDomain ->
                domain == authorizedDomain || domain.endsWith(".$authorizedDomain")
            }
        } catch (t: Throwable) {
            logger.logError("KNApplicationHelper", "erreur parsing url", t)
            false
        }
    }

    companion object
}
