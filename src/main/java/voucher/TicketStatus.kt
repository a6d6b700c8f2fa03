/*
 * Ticket states that Jackson reads and writes as the lowercase names given in @JsonProperty.
 */
package voucher

import com.fasterxml.jackson.annotation.JsonProperty

enum class TicketStatus {
    @JsonProperty("issued")
    ISSUED,
    @JsonProperty("validated")
    VALIDATED,
    @JsonProperty("deleted")
    DELETED
}
