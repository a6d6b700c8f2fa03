/*
 * Contract for building Joker+ slots: defaults, API bets with optional codes laid over them, and
 * rebuilding an edited proxy list.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetJokerPlus
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetJokerPlusProxy

public interface KNBetJokerPlusMapperProtocol {
    public fun toBetJokerPlusDefaultProxy(): List<KNBetJokerPlusProxy>

    /**
     * Codes default to null here, which the single-list proxy overload relies on.
     */
    public fun toBetJokerPlusProxy(jokerPlus: List<KNBetJokerPlus>?, jokerCodes: List<String?>? = null): List<KNBetJokerPlusProxy>

    public fun toBetJokerPlusProxy(jokerPlus: List<KNBetJokerPlusProxy>): List<KNBetJokerPlusProxy>
}
