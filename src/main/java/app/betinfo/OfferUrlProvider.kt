/*
 * Forwards an offer lookup to the endpoint accessor's offerWithProviderUrl and returns its
 * non-null URL string.
 */
package app.betinfo

import app.catalog.EndpointUrls

class OfferUrlProvider(private val repository: EndpointUrls) {
    fun offerUrl(gameCode: String, offerCode: String, provider: String): String {
        return repository.offerWithProviderUrl(gameCode, offerCode, provider)
    }
}
