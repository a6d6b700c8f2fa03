package fr.taltanix.appfdj.common.core.di.common

import org.kodein.di.DI

/**
 * A feature's Kodein module, imported by the core module through get.
 */
interface KNFeatureDIModuleProtocol {
    fun get(): DI.Module
}
