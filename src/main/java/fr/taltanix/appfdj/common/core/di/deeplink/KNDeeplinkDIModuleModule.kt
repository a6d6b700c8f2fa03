/*
 * Registers, on a Kodein DI builder, how to build the deeplink worker and one deeplink mapper per
 * deeplink kind. Each mapper binding is keyed by its declared type plus a tag, which is the key
 * string of a KNDeeplinkEnum entry. A lookup for a given kind must use that same type and key.
 * Every binding is a provider, so each retrieval builds a new object, and each object receives the
 * container so it can fetch what it needs itself. The module only declares bindings; nothing is
 * created until something retrieves them.
 */
package fr.taltanix.appfdj.common.core.di.deeplink

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import fr.taltanix.appfdj.common.core.data.deeplink.KNDeeplinkEnum
import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNAuthenticationDeeplinkMapper
import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNBAVDeeplinkMapper
import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNCreditDeeplinkMapper
import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNDeeplinkMapperProtocol
import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNFavoritesDeeplinkMapper
import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNDaldeRelDeeplinkMapper
import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNDaldeRelDeeplinkMapperProtocol
import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNHistoryDeeplinkMapper
import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNHomeDeeplinkMapper
import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNMySpaceDeeplinkMapper
import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNParionsSportEnLigneDeeplinkMapper
import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNParionsSportPDVDeeplinkMapper
import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNPassVirementGagnantDeeplinkMapper
import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNPlayDeeplinkMapper
import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNPlayDeeplinkMapperProtocol
import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNPlayLobbyDeeplinkMapper
import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNPrivacyCenterDeeplinkMapper
import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNReceiptsDeeplinkMapper
import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNResultDetailsDeeplinkMapper
import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNResultsDeeplinkMapper
import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNRetailDeeplinkMapper
import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNScanDeeplinkMapper
import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNSettingsDeeplinkMapper
import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNStatisticsDeeplinkMapper
import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNMivaTorDeeplinkMapper
import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNSubscriptionDeeplinkMapper
import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNVouchersDeeplinkMapper
import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNWebviewDeeplinkMapper
import fr.taltanix.appfdj.common.core.worker.deeplink.KNDeeplinkWorker
import fr.taltanix.appfdj.common.core.worker.deeplink.KNDeeplinkWorkerProtocol

/**
 * Holds no state. Applying it twice to the same builder would declare every (type, tag) pair
 * twice, and the builder would then handle those duplicates according to its override settings.
 */
internal object KNDeeplinkDIModuleModule {
    /**
     * The invoke operator lets callers apply the module as KNDeeplinkDIModuleModule(builder),
     * adding all bindings below to that builder.
     */
    operator fun invoke(builder: DI.Builder) = with(builder) {
        // The worker resolves its mappers from the container by tag each time it is built.
        builder.bind<KNDeeplinkWorkerProtocol>(overrides = null) with provider { KNDeeplinkWorker(di) }
        // overrides = null makes no explicit demand to replace or keep an earlier binding, so a
        // duplicate of the same type and tag is left to the builder's policy. The same holds for
        // every binding below.
        builder.bind<KNDeeplinkMapperProtocol>(tag = KNDeeplinkEnum.AUTHENTICATION.key, overrides = null) with provider { KNAuthenticationDeeplinkMapper(di) }
        builder.bind<KNDeeplinkMapperProtocol>(tag = KNDeeplinkEnum.FAVORITES.key, overrides = null) with provider { KNFavoritesDeeplinkMapper(di) }
        // GAME_SHEET is bound twice: here with the specific protocol and below with the general
        // KNDeeplinkMapperProtocol. The two bindings differ by type, so they coexist under one
        // tag, and removing either breaks lookups made through that type.
        builder.bind<KNDaldeRelDeeplinkMapperProtocol>(tag = KNDeeplinkEnum.GAME_SHEET.key, overrides = null) with provider { KNDaldeRelDeeplinkMapper(di) }
        // A lookup through the general protocol with the GAME_SHEET key gets a different
        // KNDaldeRelDeeplinkMapper object from one fetched through the specific protocol, because
        // providers never share instances.
        builder.bind<KNDeeplinkMapperProtocol>(tag = KNDeeplinkEnum.GAME_SHEET.key, overrides = null) with provider { KNDaldeRelDeeplinkMapper(di) }
        builder.bind<KNDeeplinkMapperProtocol>(tag = KNDeeplinkEnum.HOME.key, overrides = null) with provider { KNHomeDeeplinkMapper(di) }
        builder.bind<KNDeeplinkMapperProtocol>(tag = KNDeeplinkEnum.HISTORY.key, overrides = null) with provider { KNHistoryDeeplinkMapper(di) }
        builder.bind<KNDeeplinkMapperProtocol>(tag = KNDeeplinkEnum.MYSPACE.key, overrides = null) with provider { KNMySpaceDeeplinkMapper(di) }
        builder.bind<KNDeeplinkMapperProtocol>(tag = KNDeeplinkEnum.PARIONS_SPORT_EN_LIGNE.key, overrides = null) with provider { KNParionsSportEnLigneDeeplinkMapper(di) }
        builder.bind<KNDeeplinkMapperProtocol>(tag = KNDeeplinkEnum.PARIONS_SPORT_PDV.key, overrides = null) with provider { KNParionsSportPDVDeeplinkMapper(di) }
        // PLAY uses the same double binding as GAME_SHEET. Callers that need
        // KNPlayDeeplinkMapperProtocol members resolve this binding, while generic dispatch by key
        // resolves the one below.
        builder.bind<KNPlayDeeplinkMapperProtocol>(tag = KNDeeplinkEnum.PLAY.key, overrides = null) with provider { KNPlayDeeplinkMapper(di) }
        builder.bind<KNDeeplinkMapperProtocol>(tag = KNDeeplinkEnum.PLAY.key, overrides = null) with provider { KNPlayDeeplinkMapper(di) }
        builder.bind<KNDeeplinkMapperProtocol>(tag = KNDeeplinkEnum.PLAY_LOBBY.key, overrides = null) with provider { KNPlayLobbyDeeplinkMapper(di) }
        builder.bind<KNDeeplinkMapperProtocol>(tag = KNDeeplinkEnum.PRIVACY_CENTER.key, overrides = null) with provider { KNPrivacyCenterDeeplinkMapper(di) }
        builder.bind<KNDeeplinkMapperProtocol>(tag = KNDeeplinkEnum.RECEIPTS.key, overrides = null) with provider { KNReceiptsDeeplinkMapper(di) }
        builder.bind<KNDeeplinkMapperProtocol>(tag = KNDeeplinkEnum.RESULT_DETAILS.key, overrides = null) with provider { KNResultDetailsDeeplinkMapper(di) }
        builder.bind<KNDeeplinkMapperProtocol>(tag = KNDeeplinkEnum.RESULTS.key, overrides = null) with provider { KNResultsDeeplinkMapper(di) }
        builder.bind<KNDeeplinkMapperProtocol>(tag = KNDeeplinkEnum.RETAIL.key, overrides = null) with provider { KNRetailDeeplinkMapper(di) }
        builder.bind<KNDeeplinkMapperProtocol>(tag = KNDeeplinkEnum.SCAN.key, overrides = null) with provider { KNScanDeeplinkMapper(di) }
        builder.bind<KNDeeplinkMapperProtocol>(tag = KNDeeplinkEnum.SETTINGS.key, overrides = null) with provider { KNSettingsDeeplinkMapper(di) }
        builder.bind<KNDeeplinkMapperProtocol>(tag = KNDeeplinkEnum.STATISTICS.key, overrides = null) with provider { KNStatisticsDeeplinkMapper(di) }
        // Tags are tied to mapper classes by this list, not by name: STATISTICS_DETAILS is served
        // by KNMivaTorDeeplinkMapper and REGISTER by KNSubscriptionDeeplinkMapper. A new enum
        // entry therefore needs its own binding here, or a lookup with its key finds no binding.
        builder.bind<KNDeeplinkMapperProtocol>(tag = KNDeeplinkEnum.STATISTICS_DETAILS.key, overrides = null) with provider { KNMivaTorDeeplinkMapper(di) }
        builder.bind<KNDeeplinkMapperProtocol>(tag = KNDeeplinkEnum.REGISTER.key, overrides = null) with provider { KNSubscriptionDeeplinkMapper(di) }
        builder.bind<KNDeeplinkMapperProtocol>(tag = KNDeeplinkEnum.VOUCHERS.key, overrides = null) with provider { KNVouchersDeeplinkMapper(di) }
        builder.bind<KNDeeplinkMapperProtocol>(tag = KNDeeplinkEnum.WEBVIEW.key, overrides = null) with provider { KNWebviewDeeplinkMapper(di) }
        builder.bind<KNDeeplinkMapperProtocol>(tag = KNDeeplinkEnum.PASS_VIREMENT_GAGNANT.key, overrides = null) with provider { KNPassVirementGagnantDeeplinkMapper(di) }
        builder.bind<KNDeeplinkMapperProtocol>(tag = KNDeeplinkEnum.BAV.key, overrides = null) with provider { KNBAVDeeplinkMapper(di) }
        // The order of these bindings does not affect resolution, since each is found by its type
        // and tag; only a repeated pair would interact.
        builder.bind<KNDeeplinkMapperProtocol>(tag = KNDeeplinkEnum.CREDIT.key, overrides = null) with provider { KNCreditDeeplinkMapper(di) }
    }
}
