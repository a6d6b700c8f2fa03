/*
 * Builds one named Kodein module per instance, binding KNReceiptApiHelperProtocol to
 * KNReceiptApiHelper; get returns that same module each time.
 */
package fr.taltanix.appfdj.common.core.di.receipt

import fr.taltanix.appfdj.common.core.di.common.KNFeatureDIModuleProtocol
import fr.taltanix.appfdj.common.core.utils.KNReceiptApiHelper
import fr.taltanix.appfdj.common.core.utils.KNReceiptApiHelperProtocol
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.provider

class KNReceiptDIModule : KNFeatureDIModuleProtocol {
    private val module: DI.Module = DI.Module(name = "ReceiptDIModule") {
        // A provider binding creates a new helper on every retrieval and passes it the di in
        // scope.
        bind<KNReceiptApiHelperProtocol>() with provider {
            KNReceiptApiHelper(di)
        }
    }

    override fun get(): DI.Module = module
}
