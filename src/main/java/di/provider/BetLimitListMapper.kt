/*
 * Converts remote limits into BetLimit models in the same order, delegating each element to
 * BetLimitRemoteMapper; an empty list stays empty.
 */
package di.provider

import bet.detail.model.BetLimit
import fr.taltanix.tech.api.usr.limits.model.remote.LimitRemote

class BetLimitListMapper(
    private val betLimitRemoteMapper: BetLimitRemoteMapper,
) {
    fun toModels(remotes: List<LimitRemote>): List<BetLimit> {
        return remotes.map { remote ->
            betLimitRemoteMapper.toModel(remote)
        }
    }

}
