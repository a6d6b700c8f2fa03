/*
 * Builds the Kodein container for the core layer. Values passed in by the host app become tagged
 * constants or bindings. Core helpers, stores and workers are bound either as singletons, which
 * are created once per container, or as providers, which run their lambda on every retrieval.
 * Feature DI modules are imported last. The optional tracking delegate and feature-flipping store
 * are bound here only when they are passed.
 */
package fr.taltanix.appfdj.common.core.di.common

import fr.taltanix.appfdj.common.core.data.common.KNAppConfiguration
import fr.taltanix.appfdj.common.core.di.catalog.KNCatalogDIModule
import fr.taltanix.appfdj.common.core.di.datenow.KNDateNowDIModule
import fr.taltanix.appfdj.common.core.di.deeplink.KNDeeplinkDIModule
import fr.taltanix.appfdj.common.core.di.game.KNGameDIModule
import fr.taltanix.appfdj.common.core.di.tracking.KNTrackingDIModule
import fr.taltanix.appfdj.common.core.store.datenow.KNDateStoreProtocol
import fr.taltanix.appfdj.common.core.store.featureFlipping.KNFrontFeatureFlippingStoreProtocol
import fr.taltanix.appfdj.common.core.store.session.KNSessionStore
import fr.taltanix.appfdj.common.core.store.session.KNSessionStoreProtocol
import fr.taltanix.appfdj.common.core.store.tracking.KNDeviceUIDStore
import fr.taltanix.appfdj.common.core.store.tracking.KNDeviceUIDStoreProtocol
import fr.taltanix.appfdj.common.core.store.tracking.KNPrivacyStore
import fr.taltanix.appfdj.common.core.store.tracking.KNPrivacyStoreProtocol
import fr.taltanix.appfdj.common.core.utils.KNApplicationHelper
import fr.taltanix.appfdj.common.core.utils.KNApplicationHelperProtocol
import fr.taltanix.appfdj.common.core.utils.KNDateHelper
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.core.utils.KNDeviceHelper
import fr.taltanix.appfdj.common.core.utils.KNDeviceHelperProtocol
import fr.taltanix.appfdj.common.core.utils.KNDrupalHelper
import fr.taltanix.appfdj.common.core.utils.KNDrupalHelperProtocol
import fr.taltanix.appfdj.common.core.utils.KNLoggerProtocol
import fr.taltanix.appfdj.common.core.utils.KNRandom
import fr.taltanix.appfdj.common.core.utils.KNRandomProtocol
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogApiWorker
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogApiWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNApiWorker
import fr.taltanix.appfdj.common.core.worker.common.KNApiWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNDateFormatterProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNFrontApiWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.search.KNSearchWorker
import fr.taltanix.appfdj.common.core.worker.search.KNSearchWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.tracking.KNTrackingDelegateProtocol
import kotlinx.serialization.json.Json
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.constant
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton
import org.kodein.di.with

/**
 * The constructor parameters are not kept as properties. Only the DI builder lambdas capture them,
 * so they stay reachable only through the container.
 */
class KNCoreDIModule(
    appConfiguration: KNAppConfiguration,
    dateNow: KNDateStoreProtocol,
    logger: KNLoggerProtocol,
    trackingDelegate: KNTrackingDelegateProtocol? = null,
    frontFeatureFlippingStore: KNFrontFeatureFlippingStoreProtocol? = null,

    frontApiWorker: KNFrontApiWorkerProtocol,
    dateFormatter: KNDateFormatterProtocol,

) {
    /**
     * The container is built when the class is constructed. Singleton and provider lambdas run
     * later, when an instance is first retrieved, so constructors inside them can resolve bindings
     * from the imported modules.
     */
    val di: DI = DI {
        // Constants
        constant(tag = "appConfiguration") with appConfiguration
        // Tagged constants are resolved by tag. KNApplicationHelper asks for "appVersion" and
        // KNDateHelper asks for "timeZoneOffsetSeconds", so renaming a tag breaks those lookups at
        // retrieval time.
        constant(tag = "appVersion") with appConfiguration.version
        constant(tag = "mobile") with appConfiguration.mobile
        constant(tag = "timeZoneOffsetSeconds") with appConfiguration.timeZoneOffsetSeconds

        // Json, only bind singleton 1 for all request, with setup
        bind<Json>() with singleton {
            // This untagged Json is lenient. It ignores unknown keys. With coerceInputValues, a
            // null or unknown enum value for a property that has a default falls back to that
            // default. It also accepts NaN and Infinity.
            val json = Json {
                this.ignoreUnknownKeys = true
                this.isLenient = true
                this.encodeDefaults = true
                this.coerceInputValues = true
                this.prettyPrint = false
                this.explicitNulls = true
                this.allowSpecialFloatingPointValues = true
            }
            json
        }

        // This second Json is reached only through the "jsonWager" tag; an untagged lookup gets
        // the lenient one above. Here unknown keys throw, and parsing is strict. Because
        // explicitNulls is false, null properties are left out when encoding.
        bind<Json>(tag = "jsonWager") with singleton {
            Json {
                this.ignoreUnknownKeys = false
                this.encodeDefaults = true
                this.explicitNulls = false
                this.isLenient = false
            }
        }

        // Packaged objects.

        bind<KNDateFormatterProtocol>() with provider { dateFormatter }
        // A singleton around a captured object still hands out that same object. For captured
        // values, choosing singleton or provider changes nothing.
        bind<KNFrontApiWorkerProtocol>() with singleton { frontApiWorker }
        bind<KNApiWorkerProtocol>() with singleton { KNApiWorker(di = di) }
        bind<KNLoggerProtocol>() with provider { logger }

        // If the store is not passed, no binding for it is added here.
        frontFeatureFlippingStore?.let {
            bind<KNFrontFeatureFlippingStoreProtocol>() with provider { it }
        }

        // A new KNSearchWorker is built for each retrieval. Its single argument is resolved by its
        // parameter type.
        bind<KNSearchWorkerProtocol>() with provider {
            KNSearchWorker(
                instance()
            )
        }

        bind<KNAppConfiguration>() with provider {
            appConfiguration
        }

        bind<KNDeviceHelperProtocol>() with provider {
            KNDeviceHelper()
        }

        // The first argument uses the tagged offset constant. The second is resolved by type when
        // the helper is created.
        bind<KNDateHelperProtocol>() with provider {
            KNDateHelper(
                instance(tag = "timeZoneOffsetSeconds"),
                instance(),
            )
        }

        bind<KNRandomProtocol>() with provider {
            KNRandom()
        }

        bind<KNDrupalHelperProtocol>() with provider {
            KNDrupalHelper()
        }

        // The session store is a singleton so that every consumer shares one state. A provider
        // would give each caller a fresh, empty store.
        bind<KNSessionStoreProtocol>() with singleton {
            KNSessionStore()
        }

        if (trackingDelegate != null) {
            bind<KNTrackingDelegateProtocol>() with provider { trackingDelegate }
        }

        // The privacy store and the device UID store below are singletons for the same reason: one
        // instance holds the state for all callers.
        bind<KNPrivacyStoreProtocol>() with singleton {
            KNPrivacyStore()
        }

        bind<KNDeviceUIDStoreProtocol>() with singleton {
            KNDeviceUIDStore()
        }

        bind<KNApplicationHelperProtocol>() with provider {
            KNApplicationHelper(
                instance(tag = "appVersion"),
                instance(),
            )
        }

        // Like KNApiWorker, this worker receives the container and resolves its own dependencies.
        // The modules imported below must not bind types already bound here, because Kodein
        // rejects overriding bindings unless overriding is allowed.
        bind<KNCatalogApiWorkerProtocol>() with singleton {
            KNCatalogApiWorker(di = di)
        }

        // Packaged modules.
        import(KNDateNowDIModule(dateNow = dateNow).get())
        import(KNCatalogDIModule().get())
        import(KNTrackingDIModule().get())
        import(KNGameDIModule().get())
        import(KNDeeplinkDIModule().get())

    }
}
