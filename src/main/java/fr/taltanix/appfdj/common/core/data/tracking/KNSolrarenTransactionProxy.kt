/*
 * A transaction identifier with its amount held as a single-precision Float.
 */
package fr.taltanix.appfdj.common.core.data.tracking

data class KNSolrarenTransactionProxy(
        val id: String,
        val amount: Float
)
