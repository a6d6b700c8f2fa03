/*
 * Looks up one Bav by ticket number. When the GlobalBAV flag is off it returns null without
 * querying the repository; otherwise the number is formatted before fetching.
 */
package app.coupon

import app.betting.model.FeatureFlag2
import app.catalog.RemoteConfig
import lottery.format.TicketNumberFormatter
import ticket.TicketRepository
import domain.Bav

class GetBetUseCase(
  private val repository: TicketRepository,
  private val featureFlippingRepository: RemoteConfig
) {
  suspend fun getBet(ticketNumber: String): Bav? {
    if (!featureFlippingRepository.isEnabled(FeatureFlag2.GlobalFlag.GlobalBAV)) return null
    return repository.fetchTicket(
      TicketNumberFormatter.formatTicketNumber(ticketNumber)
    )
  }
}
