/*
 * Joins characters 5–7, 8–15 and 16–17 with hyphens. Input shorter than 18 characters throws
 * StringIndexOutOfBoundsException.
 */
package lottery.format

import java.util.Locale

object TicketNumberFormatter {

    fun formatTicketNumber(ticketNumber: String): String {
        return String.format(
            Locale.FRENCH,
            "%s-%s-%s",
            ticketNumber.substring(5, 8),
            ticketNumber.substring(8, 16),
            ticketNumber.substring(16, 18)
        )
    }
}
