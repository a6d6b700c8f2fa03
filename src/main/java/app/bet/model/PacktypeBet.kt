package app.bet.model

import fr.taltanix.domain.bet.data.model.bet.BetPacktype

/**
 * A bet that may be sold as a pack: its pack type, or null when it is not one.
 */
interface PacktypeBet {
    val packtype: BetPacktype?
}
