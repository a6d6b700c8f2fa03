/*
 * Fetches events by passing both codes unchanged to the injected product lookup.
 */
package app.events

import app.game.sheet.DaldeRel
import app.lookup.api.ProductLookup
import bet.detail.model.Result2

class EventsFetcher(private val repository: ProductLookup) {

    suspend fun fetchEvents(exsCode: String, ecoCode: String): Result2<DaldeRel, out Any> {
        // The lookup's Result2 is returned as is, failure type included.
        return repository.lookup(exsCode, ecoCode)
    }

}
