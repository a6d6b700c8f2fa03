/*
 * Holds one shared SuppressedExceptions instance, supplied by VersionGatedProvider.
 */
package exception

import compat.VersionGatedProvider

object StrategyHolder {
    @JvmField
    val strategy: SuppressedExceptions = VersionGatedProvider()
}
