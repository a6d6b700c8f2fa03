/*
 * Exposes the current time from a lazily resolved CompositeRepository, fetched on each read:
 * timestamp returns its dateNow, and date formats dateNow with the repository's offset.
 */
package app.impl

import clock.CompositeRepository
import fr.taltanix.appfdj.common.core.store.datenow.KNDateStoreProtocol
import dagger.Lazy
import lottery.format.DateNowFormatter

/**
 * Date store implementation.
 */
class DateStore(private val dateNowRepository: Lazy<CompositeRepository>) : KNDateStoreProtocol{

    override val date: String
        get() {
            val dateNow = dateNowRepository.get()
            return DateNowFormatter.formatTimestamp(dateNow.dateNow, dateNow.offset)
        }

    override val timestamp: Long
        get() = dateNowRepository.get().dateNow
}
