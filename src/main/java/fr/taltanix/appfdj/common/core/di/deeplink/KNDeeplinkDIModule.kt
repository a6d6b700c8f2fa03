/*
 * Builds the deeplink bindings once per instance into a named Kodein module, and every get call
 * returns that same module.
 */
package fr.taltanix.appfdj.common.core.di.deeplink

import fr.taltanix.appfdj.common.core.di.common.KNFeatureDIModuleProtocol
import org.kodein.di.DI

/**
 * Deeplink worker and mappers, bound by [KNDeeplinkDIModuleModule].
 */
class KNDeeplinkDIModule : KNFeatureDIModuleProtocol {
    private val module = DI.Module("DeeplinkDIModule") {
        KNDeeplinkDIModuleModule(this)
    }

    override fun get(): DI.Module = module
}
