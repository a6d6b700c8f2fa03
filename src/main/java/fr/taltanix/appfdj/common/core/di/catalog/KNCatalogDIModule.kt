/*
 * Registers the catalog feature's Kodein bindings in one named module: a worker, ten mappers and
 * the store, each bound to its protocol type. The worker and the top-level mapper are built with
 * the container itself. The OS-aware mappers are handed the OS that the device helper reports at
 * the moment they are resolved. Every binding except the store is a provider, so each lookup
 * builds a fresh object, while the store is a singleton shared by all lookups within one
 * container. Resolving them needs a KNDeviceHelperProtocol binding and a Boolean tagged "mobile"
 * from elsewhere in the container.
 */
package fr.taltanix.appfdj.common.core.di.catalog

import fr.taltanix.appfdj.common.core.data.catalog.mapper.KNCatalogDeviceMapper
import fr.taltanix.appfdj.common.core.data.catalog.mapper.KNCatalogDeviceMapperProtocol
import fr.taltanix.appfdj.common.core.data.catalog.mapper.KNCatalogEnvMapper
import fr.taltanix.appfdj.common.core.data.catalog.mapper.KNCatalogEnvMapperProtocol
import fr.taltanix.appfdj.common.core.data.catalog.mapper.KNCatalogFeatureMapper
import fr.taltanix.appfdj.common.core.data.catalog.mapper.KNCatalogFeatureMapperProtocol
import fr.taltanix.appfdj.common.core.data.catalog.mapper.KNCatalogGameMapper
import fr.taltanix.appfdj.common.core.data.catalog.mapper.KNCatalogGameMapperProtocol
import fr.taltanix.appfdj.common.core.data.catalog.mapper.KNCatalogGlobalMapper
import fr.taltanix.appfdj.common.core.data.catalog.mapper.KNCatalogGlobalMapperProtocol
import fr.taltanix.appfdj.common.core.data.catalog.mapper.KNCatalogMapper
import fr.taltanix.appfdj.common.core.data.catalog.mapper.KNCatalogMapperProtocol
import fr.taltanix.appfdj.common.core.data.catalog.mapper.KNCatalogMentionsMapper
import fr.taltanix.appfdj.common.core.data.catalog.mapper.KNCatalogMentionsMapperProtocol
import fr.taltanix.appfdj.common.core.data.catalog.mapper.KNCatalogSDKMapper
import fr.taltanix.appfdj.common.core.data.catalog.mapper.KNCatalogSDKMapperProtocol
import fr.taltanix.appfdj.common.core.data.catalog.mapper.KNCatalogStoreMapper
import fr.taltanix.appfdj.common.core.data.catalog.mapper.KNCatalogStoreMapperProtocol
import fr.taltanix.appfdj.common.core.data.catalog.mapper.KNCatalogTmpFeatureMapper
import fr.taltanix.appfdj.common.core.data.catalog.mapper.KNCatalogTmpFeatureMapperProtocol
import fr.taltanix.appfdj.common.core.di.common.KNFeatureDIModuleProtocol
import fr.taltanix.appfdj.common.core.store.catalog.KNCatalogStore
import fr.taltanix.appfdj.common.core.store.catalog.KNCatalogStoreProtocol
import fr.taltanix.appfdj.common.core.utils.KNDeviceHelperProtocol
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorker
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

/**
 * Exposes the module through KNFeatureDIModuleProtocol so a container can import it. The module is
 * built once per instance of this class.
 */
class KNCatalogDIModule: KNFeatureDIModuleProtocol {
    /**
     * The name must stay distinct from other modules imported into the same container, because
     * Kodein rejects a second import under a name it has already seen.
     */
    private val module = DI.Module("CatalogDIModule") {

        // -- Worker
        bind<KNCatalogWorkerProtocol>() with provider { KNCatalogWorker(di) }

        // -- Mapper
        bind<KNCatalogMapperProtocol>() with provider { KNCatalogMapper(di) }

        // Both dependencies are looked up on each retrieval. If no Boolean tagged "mobile" is
        // bound, Kodein throws when this mapper is requested, not when the module is declared.
        bind<KNCatalogDeviceMapperProtocol>() with provider {
            val os       = instance<KNDeviceHelperProtocol>().getOS()
            val isMobile = instance<Boolean>(tag = "mobile")
            KNCatalogDeviceMapper(os, isMobile)
        }

        bind<KNCatalogEnvMapperProtocol>() with provider { KNCatalogEnvMapper() }

        // The OS is read afresh for every lookup, so the mapper receives whatever the helper
        // reports at resolution time.
        bind<KNCatalogFeatureMapperProtocol>() with provider {
            val os = instance<KNDeviceHelperProtocol>().getOS()
            KNCatalogFeatureMapper(os)
        }

        bind<KNCatalogGameMapperProtocol>() with provider {
            val os = instance<KNDeviceHelperProtocol>().getOS()
            KNCatalogGameMapper(os)
        }

        bind<KNCatalogGlobalMapperProtocol>() with provider {
            val os = instance<KNDeviceHelperProtocol>().getOS()
            KNCatalogGlobalMapper(os)
        }

        bind<KNCatalogMentionsMapperProtocol>() with provider { KNCatalogMentionsMapper() }

        bind<KNCatalogSDKMapperProtocol>() with provider {
            val os = instance<KNDeviceHelperProtocol>().getOS()
            KNCatalogSDKMapper(os)
        }

        bind<KNCatalogStoreMapperProtocol>() with provider { KNCatalogStoreMapper() }

        bind<KNCatalogTmpFeatureMapperProtocol>() with provider {
            val os = instance<KNDeviceHelperProtocol>().getOS()
            KNCatalogTmpFeatureMapper(os)
        }

        // -- Store
        bind<KNCatalogStoreProtocol>() with singleton { KNCatalogStore() }
    }

    /**
     * Returns the same module object on every call.
     */
    override fun get() = module
}
