/*
 * Returns a copy of a status with only inProgress set to false.
 */
package fr.taltanix.appfdj.common.bets.core.data.proxy

fun KNBetStatusProxy.terminated(): KNBetStatusProxy {
    return copy(inProgress = false)
}
