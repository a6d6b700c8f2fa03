/*
 * Builds one BetLimit, mapping counter to consumedBet and value to limitedBet.
 */
package di.provider

import bet.detail.model.BetLimit
import bet.detail.model.BetLimitState
import fr.taltanix.tech.api.usr.limits.model.remote.LimitRemote
import java.time.OffsetDateTime

class BetLimitRemoteMapper {
    /**
     * Throws if state matches no BetLimitState name or a non-null toDate isn't ISO offset
     * date-time text.
     */
    fun toModel(remote: LimitRemote) = BetLimit(
        code = remote.code,
        state = BetLimitState.valueOf(remote.state),
        consumedBet = remote.counter,
        limitedBet = remote.value,
        endDate = remote.toDate?.let { OffsetDateTime.parse(it) }
    )
}
