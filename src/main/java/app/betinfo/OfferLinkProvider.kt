/*
 * Forwards an offer lookup to the endpoint accessor's providerOfferUrl, returning its nullable
 * result unchanged.
 */
package app.betinfo

import app.catalog.EndpointUrls

class OfferLinkProvider(private val repository: EndpointUrls) {
    fun offerUrl(gameCode: String, offerCode: String, provider: String): String? {
        return repository.providerOfferUrl(gameCode, offerCode, provider)
    }
}
