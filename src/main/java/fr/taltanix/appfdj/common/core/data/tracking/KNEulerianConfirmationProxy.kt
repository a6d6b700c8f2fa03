/*
 * Pairs a KNEulerianProxy with its bet details into one confirmation value.
 */
package fr.taltanix.appfdj.common.core.data.tracking

data class KNEulerianConfirmationProxy(
        val proxy: KNEulerianProxy,
        val bet: KNEulerianBetProxy
)
