/*
 * Exposes a bet status proxy's suspended flag as a function.
 */
package mapper

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNBetStatusProxy

fun KNBetStatusProxy.isSuspended(): Boolean {
    return suspended
}
