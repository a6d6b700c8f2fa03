/*
 * Turns a RedirectionModel into one call on the receiving SearchNavigator, passing along only the
 * model's own fields. It holds no state and returns nothing, leaving all navigation to the
 * navigator. A variant without a branch falls through to the else and is dropped silently, so a
 * new RedirectionModel subtype has no effect until it gets its own branch here.
 */
package app.routing2

import app.ui.contract.SearchNavigator
import fr.taltanix.apps.maitre.ui.base.model.RedirectionModel

/**
 * Navigate directly to the target screen handling custom deeplinks and redirections.
 */
fun SearchNavigator.navigate(model: RedirectionModel) {
    // Variants without data are matched by equality as single instances, while variants with data
    // use is checks so that smart casting exposes their fields to the call.
    when(model) {
        RedirectionModel.Authentication -> goToAuthentication()
        RedirectionModel.BAV -> goToBAV()
        // The catalog lobby opens the more-games screen.
        RedirectionModel.CatalogLobby -> goToMoreGames()
        is RedirectionModel.ExternalDeeplinkUrl -> openDeeplink(model.deeplink, model.fallbackUrl)
        RedirectionModel.Favorites -> goToFavorites()
        is RedirectionModel.ExternalUrl -> goToExternalUrl(model.url)
        is RedirectionModel.GamePresentation -> goToGamePresentation(model.gameType, model.gameCode, model.offerCode, model.provider)
        RedirectionModel.Home -> goToHome()
        RedirectionModel.MySpace -> goToMySpace()
        is RedirectionModel.Play -> goToPlay(model.gameType, model.mode, model.drawMask, model.preference)
        is RedirectionModel.PlayBingo -> goToPlayBingo(model.gameType, model.gameId, model.url)
        RedirectionModel.PlayBingoLobby -> goToPlayBingoLobby()
        is RedirectionModel.PlayPack -> goToPlayPack(model.id)
        // The pack lobby takes no id, unlike PlayPack above, which opens one pack by its id.
        RedirectionModel.PlayPackLobby -> goToPlayPackLobby()
        is RedirectionModel.PlayIlliko -> goToInternalUrl(model.url)
        is RedirectionModel.PlayIllikoLobby -> goToPlayIllikoLobby(model.id)
        RedirectionModel.PrivacyCenter -> goToPrivacyCenter()
        RedirectionModel.Receipts -> goToReceipts()
        RedirectionModel.Results -> goToResults()
        RedirectionModel.Retail -> goToRetail()
        RedirectionModel.Scan -> goToScan()
        is RedirectionModel.Search -> goToSearch(model.type, model.lobbyID)
        RedirectionModel.Settings -> goToSettings()
        RedirectionModel.Statistics -> goToStatistics()
        is RedirectionModel.MivaTor -> goToMivaTor(model.gameType)
        RedirectionModel.Subscription -> goToSubscription()
        RedirectionModel.Vouchers -> goToVouchers()
        RedirectionModel.Credit -> goToCredit()
        is RedirectionModel.TransactionHistory -> goToFalcon(model.falconName)
        is RedirectionModel.WebView -> openUrl(model.url)
        // Any other redirection is ignored
        else -> Unit
    }
}
