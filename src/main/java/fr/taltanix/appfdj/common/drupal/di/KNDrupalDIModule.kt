/*
 * Builds a Kodein container for the Drupal content mappers on top of the draws core container. The
 * class extends the core module's container, then binds each mapper protocol to its concrete
 * mapper through a provider. Callers resolve a protocol from di and get a mapper back. Every
 * mapper except the image mapper is handed di in its constructor.
 */
package fr.taltanix.appfdj.common.drupal.di

import fr.taltanix.appfdj.common.draws.core.di.KNDrawCoreDIModule
import fr.taltanix.appfdj.common.drupal.data.mapper.KNDrupalActionMapper
import fr.taltanix.appfdj.common.drupal.data.mapper.KNDrupalActionMapperProtocol
import fr.taltanix.appfdj.common.drupal.data.mapper.KNDrupalBannerMapper
import fr.taltanix.appfdj.common.drupal.data.mapper.KNDrupalBannerMapperProtocol
import fr.taltanix.appfdj.common.drupal.data.mapper.KNDrupalCarouselFreeMapper
import fr.taltanix.appfdj.common.drupal.data.mapper.KNDrupalCarouselFreeMapperProtocol
import fr.taltanix.appfdj.common.drupal.data.mapper.KNDrupalCarouselInstantGameMapper
import fr.taltanix.appfdj.common.drupal.data.mapper.KNDrupalCarouselInstantGameMapperProtocol
import fr.taltanix.appfdj.common.drupal.data.mapper.KNDrupalCarouselLobbyMapper
import fr.taltanix.appfdj.common.drupal.data.mapper.KNDrupalCarouselLobbyMapperProtocol
import fr.taltanix.appfdj.common.drupal.data.mapper.KNDrupalCarouselMapper
import fr.taltanix.appfdj.common.drupal.data.mapper.KNDrupalCarouselMapperProtocol
import fr.taltanix.appfdj.common.drupal.data.mapper.KNDrupalCarouselRTGGameMapper
import fr.taltanix.appfdj.common.drupal.data.mapper.KNDrupalCarouselRTGGameMapperProtocol
import fr.taltanix.appfdj.common.drupal.data.mapper.KNDrupalCountDownMapper
import fr.taltanix.appfdj.common.drupal.data.mapper.KNDrupalCountDownMapperProtocol
import fr.taltanix.appfdj.common.drupal.data.mapper.KNDrupalImageMapper
import fr.taltanix.appfdj.common.drupal.data.mapper.KNDrupalImageMapperProtocol
import fr.taltanix.appfdj.common.drupal.data.mapper.KNDrupalMentionsMapper
import fr.taltanix.appfdj.common.drupal.data.mapper.KNDrupalMentionsMapperProtocol
import fr.taltanix.appfdj.common.drupal.data.mapper.KNDrupalTrackingMapper
import fr.taltanix.appfdj.common.drupal.data.mapper.KNDrupalTrackingMapperProtocol

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.provider

/**
 * The core module must exist before this one, because its container is read when di is built.
 */
class KNDrupalDIModule(private val drawsCoreDIModule: KNDrawCoreDIModule) {

    /**
     * The container is built once, when the class is constructed, and is then fixed.
     */
    val di = DI {
        // Every core binding becomes visible here. allowOverride = true lets a binding below
        // replace a core binding of the same type instead of making the container fail to build.
        extend(drawsCoreDIModule.di.di, allowOverride = true)

        // Drupal
        bind<KNDrupalCountDownMapperProtocol>() with provider {
            // With provider, each resolution builds a fresh mapper, so no mapper instance is
            // shared between callers. The same holds for every binding in this block.
            KNDrupalCountDownMapper(di)
        }

        bind<KNDrupalBannerMapperProtocol>() with provider {
            KNDrupalBannerMapper(di)
        }

        bind<KNDrupalCarouselMapperProtocol>() with provider {
            KNDrupalCarouselMapper(di)
        }

        bind<KNDrupalCarouselRTGGameMapperProtocol>() with provider {
            KNDrupalCarouselRTGGameMapper(di)
        }

        bind<KNDrupalCarouselInstantGameMapperProtocol>() with provider {
            KNDrupalCarouselInstantGameMapper(di)
        }

        bind<KNDrupalCarouselLobbyMapperProtocol>() with provider {
            KNDrupalCarouselLobbyMapper(di)
        }

        bind<KNDrupalCarouselFreeMapperProtocol>() with provider {
            KNDrupalCarouselFreeMapper(di)
        }

        bind<KNDrupalActionMapperProtocol>() with provider {
            KNDrupalActionMapper(di)
        }

        bind<KNDrupalMentionsMapperProtocol>() with provider {
            KNDrupalMentionsMapper(di)
        }

        bind<KNDrupalImageMapperProtocol>() with provider {
            // This is the only mapper built with no arguments, so it receives no di.
            KNDrupalImageMapper()
        }

        bind<KNDrupalTrackingMapperProtocol>() with provider {
            // Like the other mappers, it gets the di in scope, from which it can resolve any
            // binding declared here or in the core container.
            KNDrupalTrackingMapper(di)
        }

    }
}
