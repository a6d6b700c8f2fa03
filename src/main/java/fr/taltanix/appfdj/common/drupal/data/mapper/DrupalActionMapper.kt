/*
 * Maps a deeplink proxy to the matching Drupal routing action and attaches the optional tracking
 * proxy to each result. Proxies matched with is are passed whole to their routing constructor, so
 * the routing can read their data. The other proxies are matched by equality and give their
 * routing only the tracking.
 */
package fr.taltanix.appfdj.common.drupal.data.mapper

import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import fr.taltanix.appfdj.common.drupal.data.KNDrupalAction
import fr.taltanix.appfdj.common.drupal.data.KNDrupalAction.KNRouting
import fr.taltanix.appfdj.common.drupal.data.KNDrupalAction.KNRouting.*
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalTrackingProxy

/**
 * The when is an expression with no else branch, so it compiles only while every KNDeeplinkProxy
 * subtype has a branch here. Adding a new proxy kind means mapping it here before the build
 * succeeds.
 */
fun KNDeeplinkProxy.toDrupalRouting(
    tracking: KNDrupalTrackingProxy?,
): KNDrupalAction.KNRouting = when (this) {
    is KNDeeplinkProxy.KNHomeProxy -> KNHome(this, tracking)
    // A branch without is compares the subject by equality, so it matches that one proxy instance.
    // No proxy value is handed on, and the routing is built from tracking alone.
    KNDeeplinkProxy.KNResultsProxy -> KNResults(tracking)
    is KNDeeplinkProxy.KNResultDetailsProxy -> KNResultDetails(this, tracking)
    KNDeeplinkProxy.KNFavoritesProxy -> KNFavorites(tracking)
    KNDeeplinkProxy.KNReceiptsProxy -> KNReceipts(tracking)
    KNDeeplinkProxy.KNVouchersProxy -> KNVouchers(tracking)
    KNDeeplinkProxy.KNScanProxy -> KNScan(tracking)
    KNDeeplinkProxy.KNRetailProxy -> KNRetail(tracking)
    KNDeeplinkProxy.KNSubscriptionProxy -> KNSubscription(tracking)
    KNDeeplinkProxy.KNHistoryProxy -> KNHistory(tracking)
    KNDeeplinkProxy.KNMySpaceProxy -> KNMySpace(tracking)
    is KNDeeplinkProxy.KNWebviewProxy -> KNWebview(this, tracking)
    is KNDeeplinkProxy.KNPassVirementGagnantProxy -> KNPassVirementGagnant(this, tracking)
    is KNDeeplinkProxy.KNExternalUrlProxy -> KNExternalUrl(this, tracking)
    KNDeeplinkProxy.KNSettingsProxy -> KNSettings(tracking)
    KNDeeplinkProxy.KNAuthenticationProxy -> KNAuthentication(tracking)
    is KNDeeplinkProxy.KNPlayProxy -> KNPlay(this, tracking)
    KNDeeplinkProxy.KNPlayBingoLobbyProxy -> KNPlayBingoLobby(tracking)
    KNDeeplinkProxy.KNPlayCatalogLobbyProxy -> KNPlayCatalogLobby(tracking)
    is KNDeeplinkProxy.KNPlayIllikoLobbyProxy -> KNRouting.KNPlayIllikoLobby(this, tracking)
    is KNDeeplinkProxy.KNDaldeRelProxy -> KNDaldeRel(this, tracking)
    is KNDeeplinkProxy.KNPlayIllikoProxy -> KNRouting.KNPlayIlliko(this, tracking)
    is KNDeeplinkProxy.KNPlayBingoProxy -> KNRouting.KNPlayBingo(this, tracking)
    is KNDeeplinkProxy.KNExternalApp -> KNExternalApp(this, tracking)
    KNDeeplinkProxy.KNPrivacyCenterProxy -> KNPrivacyCenter(tracking)
    KNDeeplinkProxy.KNBAVProxy -> KNBAV(tracking)
    KNDeeplinkProxy.KNStatisticsProxy -> KNStatistics(tracking)
    is KNDeeplinkProxy.KNMivaTorProxy -> KNMivaTor(this, tracking)
    is KNDeeplinkProxy.KNPlayPackProxy -> KNPlayPack(this, tracking)
    is KNDeeplinkProxy.KNPlayPackLobbyProxy -> KNPlayPackLobby(this, tracking)
    // tracking is forwarded unchanged even when it is null, so every routing constructor here
    // takes a nullable tracking.
    KNDeeplinkProxy.KNCreditProxy -> KNCredit(tracking)
}
