package fr.taltanix.appfdj.common.lobby.data.mapper

import fr.taltanix.appfdj.common.drupal.data.KNDrupalAction
import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyAction

/**
 * Maps each routing case one-to-one onto the lobby routing of the same name and always carries
 * tracking over. Cases that open a target also pass the deeplink. The rest carry only tracking. Because this is a when expression
 * with no else, it only compiles while every routing subtype is listed, so a new subtype must be
 * added here. KNResultDetails passes tracking positionally as its second argument.
 */
internal fun KNDrupalAction.KNRouting.toLobbyRouting(): KNLobbyAction.KNRouting = when (this) {
    is KNDrupalAction.KNRouting.KNHome -> KNLobbyAction.KNRouting.KNHome(tracking = tracking)
    is KNDrupalAction.KNRouting.KNResults -> KNLobbyAction.KNRouting.KNResults(tracking = tracking)
    is KNDrupalAction.KNRouting.KNResultDetails -> KNLobbyAction.KNRouting.KNResultDetails(deeplink = deeplink, tracking)
    is KNDrupalAction.KNRouting.KNFavorites -> KNLobbyAction.KNRouting.KNFavorites(tracking = tracking)
    is KNDrupalAction.KNRouting.KNReceipts -> KNLobbyAction.KNRouting.KNReceipts(tracking = tracking)
    is KNDrupalAction.KNRouting.KNVouchers -> KNLobbyAction.KNRouting.KNVouchers(tracking = tracking)
    is KNDrupalAction.KNRouting.KNScan -> KNLobbyAction.KNRouting.KNScan(tracking = tracking)
    is KNDrupalAction.KNRouting.KNRetail -> KNLobbyAction.KNRouting.KNRetail(tracking = tracking)
    is KNDrupalAction.KNRouting.KNSubscription -> KNLobbyAction.KNRouting.KNSubscription(tracking = tracking)
    is KNDrupalAction.KNRouting.KNHistory -> KNLobbyAction.KNRouting.KNHistory(tracking = tracking)
    is KNDrupalAction.KNRouting.KNMySpace -> KNLobbyAction.KNRouting.KNMySpace(tracking = tracking)
    is KNDrupalAction.KNRouting.KNWebview -> KNLobbyAction.KNRouting.KNWebview(deeplink = deeplink, tracking = tracking)
    is KNDrupalAction.KNRouting.KNPassVirementGagnant -> KNLobbyAction.KNRouting.KNPassVirementGagnant(deeplink = deeplink, tracking = tracking)
    is KNDrupalAction.KNRouting.KNExternalUrl -> KNLobbyAction.KNRouting.KNExternalUrl(deeplink = deeplink, tracking = tracking)
    is KNDrupalAction.KNRouting.KNSettings -> KNLobbyAction.KNRouting.KNSettings(tracking = tracking)
    is KNDrupalAction.KNRouting.KNAuthentication -> KNLobbyAction.KNRouting.KNAuthentication(tracking = tracking)
    is KNDrupalAction.KNRouting.KNPlay -> KNLobbyAction.KNRouting.KNPlay(deeplink = deeplink, tracking = tracking)
    is KNDrupalAction.KNRouting.KNPlayCatalogLobby -> KNLobbyAction.KNRouting.KNPlayCatalogLobby(tracking = tracking)
    is KNDrupalAction.KNRouting.KNPlayBingoLobby -> KNLobbyAction.KNRouting.KNPlayBingoLobby(tracking = tracking)
    is KNDrupalAction.KNRouting.KNPlayIllikoLobby -> KNLobbyAction.KNRouting.KNPlayIllikoLobby(deeplink = deeplink, tracking = tracking)
    is KNDrupalAction.KNRouting.KNDaldeRel -> KNLobbyAction.KNRouting.KNDaldeRel(deeplink = deeplink, tracking = tracking)
    is KNDrupalAction.KNRouting.KNPlayIlliko -> KNLobbyAction.KNRouting.KNPlayIlliko(deeplink = deeplink, tracking = tracking)
    is KNDrupalAction.KNRouting.KNPlayBingo -> KNLobbyAction.KNRouting.KNPlayBingo(deeplink = deeplink, tracking = tracking)
    is KNDrupalAction.KNRouting.KNExternalApp -> KNLobbyAction.KNRouting.KNExternalApp(deeplink = deeplink, tracking = tracking)
    is KNDrupalAction.KNRouting.KNPrivacyCenter -> KNLobbyAction.KNRouting.KNPrivacyCenter(tracking = tracking)
    is KNDrupalAction.KNRouting.KNBAV -> KNLobbyAction.KNRouting.KNBAV(tracking = tracking)
    is KNDrupalAction.KNRouting.KNStatistics -> KNLobbyAction.KNRouting.KNStatistics(tracking = tracking)
    is KNDrupalAction.KNRouting.KNMivaTor -> KNLobbyAction.KNRouting.KNMivaTor(deeplink = deeplink, tracking = tracking)
    is KNDrupalAction.KNRouting.KNPlayPack -> KNLobbyAction.KNRouting.KNPlayPack(deeplink = deeplink, tracking = tracking)
    is KNDrupalAction.KNRouting.KNPlayPackLobby -> KNLobbyAction.KNRouting.KNPlayPackLobby(deeplink = deeplink, tracking = tracking)
    is KNDrupalAction.KNRouting.KNCredit -> KNLobbyAction.KNRouting.KNCredit(tracking = tracking)
}
