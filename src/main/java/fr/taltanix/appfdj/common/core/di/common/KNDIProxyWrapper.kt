/*
 * Wraps a single Kodein DI container in a data class value.
 */
package fr.taltanix.appfdj.common.core.di.common

import org.kodein.di.DI

data class KNDIProxyWrapper(
    val di: DI,
)
