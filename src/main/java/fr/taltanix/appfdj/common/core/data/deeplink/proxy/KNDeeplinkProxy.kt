package fr.taltanix.appfdj.common.core.data.deeplink.proxy

import fr.taltanix.appfdj.common.core.data.common.KNIllikoLobbyIdEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

import kotlinx.parcelize.Parcelize

/**
 * Destination a deeplink resolves to. Sealed, so every when over it must name each subtype.
 * Destinations without data are objects; the others carry what their screen needs.
 */
sealed class KNDeeplinkProxy : AndroidParcel {
    @Parcelize
    data class KNHomeProxy(val isFromWidget: Boolean = false) : KNDeeplinkProxy()

    @Parcelize
    object KNCreditProxy : KNDeeplinkProxy()

    @Parcelize
    object KNResultsProxy : KNDeeplinkProxy()

    @Parcelize
    data class KNResultDetailsProxy(
        val gameType: KNGameTypeEnum,
        val gameEid: Long,
        val isFromWidget: Boolean = false
    ) : KNDeeplinkProxy()

    @Parcelize
    object KNFavoritesProxy : KNDeeplinkProxy()

    @Parcelize
    object KNReceiptsProxy : KNDeeplinkProxy()

    @Parcelize
    object KNVouchersProxy : KNDeeplinkProxy()

    @Parcelize
    object KNScanProxy : KNDeeplinkProxy()

    @Parcelize
    object KNRetailProxy : KNDeeplinkProxy()

    @Parcelize
    object KNSubscriptionProxy : KNDeeplinkProxy()

    @Parcelize
    object KNHistoryProxy : KNDeeplinkProxy()

    @Parcelize
    object KNMySpaceProxy : KNDeeplinkProxy()

    @Parcelize
    data class KNWebviewProxy(val url: String) : KNDeeplinkProxy()

    @Parcelize
    data class KNExternalUrlProxy(val url: String) : KNDeeplinkProxy()

    @Parcelize
    data class KNPassVirementGagnantProxy(val url: String) : KNDeeplinkProxy()

    @Parcelize
    object KNBAVProxy : KNDeeplinkProxy()

    @Parcelize
    object KNSettingsProxy : KNDeeplinkProxy()

    @Parcelize
    object KNStatisticsProxy : KNDeeplinkProxy()

    @Parcelize
    data class KNMivaTorProxy(val gameType: KNGameTypeEnum) : KNDeeplinkProxy()

    @Parcelize
    object KNAuthenticationProxy : KNDeeplinkProxy()

    @Parcelize
    object KNPrivacyCenterProxy : KNDeeplinkProxy()

    /**
     * Game sheet of an instant game.
     */
    @Parcelize
    data class KNDaldeRelProxy(
        val gameType: KNGameTypeEnum,
        val gameCode: String,
        val offerCode: String,
        val provider: String
    ) : KNDeeplinkProxy()

    /**
     * Bet creation of a draw game.
     */
    @Parcelize
    data class KNPlayProxy(
        val gameType: KNGameTypeEnum,
        val mode: KNBetModeEnum = KNBetModeEnum.CLASSIC,
        val drawMask: Int? = null,
        val preference: KNBetPreferenceEnum
    ) : KNDeeplinkProxy()

    /**
     * Instant game launch; url is the launcher uri.
     */
    @Parcelize
    data class KNPlayIllikoProxy(
        val gameType: KNGameTypeEnum,
        val gameCode: String,
        val offerCode: String,
        val provider: String,
        val url: String
    ) : KNDeeplinkProxy()

    /**
     * Bingo room launch; url is the room launcher uri.
     */
    @Parcelize
    data class KNPlayBingoProxy(
        val gameType: KNGameTypeEnum,
        val gameID: String,
        val url: String
    ) : KNDeeplinkProxy()

    @Parcelize
    object KNPlayCatalogLobbyProxy : KNDeeplinkProxy()

    /**
     * Instant games lobby opened on the tab id.
     */
    @Parcelize
    data class KNPlayIllikoLobbyProxy(
        val id: KNIllikoLobbyIdEnum = KNIllikoLobbyIdEnum.GRATTAGE
    ) : KNDeeplinkProxy()

    @Parcelize
    object KNPlayBingoLobbyProxy : KNDeeplinkProxy()

    @Parcelize
    data class KNPlayPackProxy(val id: String) : KNDeeplinkProxy()

    @Parcelize
    object KNPlayPackLobbyProxy : KNDeeplinkProxy()

    /**
     * Link to be opened by another app; store is where to get that app when it is missing.
     */
    @Parcelize
    data class KNExternalApp(
        val deeplink: String,
        val store: String
    ) : KNDeeplinkProxy()
}
