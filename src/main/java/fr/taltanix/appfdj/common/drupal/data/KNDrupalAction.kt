/*
 * Defines the actions a Drupal content item can carry. The only branch here is KNRouting, a sealed
 * family of navigation targets that each keep the item's tracking. Data classes give value
 * equality and copy, and @Parcelize generates the Parcelable code so each case can be put in a
 * Bundle. Cases with a payload hold the matching KNDeeplinkProxy subtype, so the code handling the
 * click reads its arguments straight from it.
 */
package fr.taltanix.appfdj.common.drupal.data

import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import fr.taltanix.appfdj.common.core.model.common.KNAction
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalTrackingProxy

import kotlinx.parcelize.Parcelize

/**
 * Action carried by a Drupal content item (banner, carousel card, game tile). Sealed, so every
 * when over it must name each case.
 */
sealed class KNDrupalAction : KNAction {

    /**
     * Where a click on the item leads: one case per deeplink destination, built from the
     * KNDeeplinkProxy by toDrupalRouting. Cases whose destination carries data keep that deeplink;
     * every case keeps the tracking of the item it came from, null when the item is not tracked.
     */
    sealed class KNRouting : KNDrupalAction() {
        /**
         * Abstract, so every case has to declare it. Every case defaults it to null, so a routing
         * built without tracking data compiles and simply carries none.
         */
        abstract val tracking: KNDrupalTrackingProxy?

        @Parcelize
        data class KNHome(
            val deeplink: KNDeeplinkProxy.KNHomeProxy,
            override val tracking: KNDrupalTrackingProxy? = null
        ) : KNRouting()

        /**
         * Destinations whose KNDeeplinkProxy is an object carry nothing but tracking, since the
         * object has no fields to pass on.
         */
        @Parcelize
        data class KNResults(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting()

        /**
         * Keeps the game type and draw id the details screen needs. isFromWidget travels inside
         * the deeplink.
         */
        @Parcelize
        data class KNResultDetails(
            val deeplink: KNDeeplinkProxy.KNResultDetailsProxy,
            override val tracking: KNDrupalTrackingProxy? = null
        ) : KNRouting()

        @Parcelize
        data class KNFavorites(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting()

        @Parcelize
        data class KNReceipts(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting()

        @Parcelize
        data class KNVouchers(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting()

        @Parcelize
        data class KNScan(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting()

        @Parcelize
        data class KNRetail(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting()

        @Parcelize
        data class KNSubscription(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting()

        @Parcelize
        data class KNHistory(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting()

        @Parcelize
        data class KNMySpace(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting()

        /**
         * The webview, pass virement gagnant and external url cases each hold only a url. They
         * differ in which deeplink type wraps it, which lets a when route each one to its own
         * handling.
         */
        @Parcelize
        data class KNWebview(
            val deeplink: KNDeeplinkProxy.KNWebviewProxy,
            override val tracking: KNDrupalTrackingProxy? = null
        ) : KNRouting()

        @Parcelize
        data class KNPassVirementGagnant(
            val deeplink: KNDeeplinkProxy.KNPassVirementGagnantProxy,
            override val tracking: KNDrupalTrackingProxy? = null
        ) : KNRouting()

        @Parcelize
        data class KNExternalUrl(
            val deeplink: KNDeeplinkProxy.KNExternalUrlProxy,
            override val tracking: KNDrupalTrackingProxy? = null
        ) : KNRouting()

        @Parcelize
        data class KNSettings(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting()

        @Parcelize
        data class KNAuthentication(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting()

        /**
         * Keeps mode, draw mask and preference as the deeplink holds them; a null drawMask is
         * passed on unchanged.
         */
        @Parcelize
        data class KNPlay(
            val deeplink: KNDeeplinkProxy.KNPlayProxy,
            override val tracking: KNDrupalTrackingProxy? = null
        ) : KNRouting()

        @Parcelize
        data class KNPlayBingoLobby(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting()

        @Parcelize
        data class KNPlayCatalogLobby(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting()

        /**
         * The lobby id defaults to GRATTAGE in the deeplink, so a routing built from a default
         * KNPlayIllikoLobbyProxy opens that tab.
         */
        @Parcelize
        data class KNPlayIllikoLobby(
            val deeplink: KNDeeplinkProxy.KNPlayIllikoLobbyProxy,
            override val tracking: KNDrupalTrackingProxy? = null
        ) : KNRouting()

        @Parcelize
        data class KNDaldeRel(
            val deeplink: KNDeeplinkProxy.KNDaldeRelProxy,
            override val tracking: KNDrupalTrackingProxy? = null
        ) : KNRouting()

        /**
         * The instant game launch and the game sheet both carry game code, offer code and
         * provider. Only KNPlayIlliko also has the launcher url.
         */
        @Parcelize
        data class KNPlayIlliko(
            val deeplink: KNDeeplinkProxy.KNPlayIllikoProxy,
            override val tracking: KNDrupalTrackingProxy? = null
        ) : KNRouting()

        @Parcelize
        data class KNPlayBingo(
            val deeplink: KNDeeplinkProxy.KNPlayBingoProxy,
            override val tracking: KNDrupalTrackingProxy? = null
        ) : KNRouting()

        @Parcelize
        data class KNExternalApp(
            val deeplink: KNDeeplinkProxy.KNExternalApp,
            override val tracking: KNDrupalTrackingProxy? = null
        ) : KNRouting()

        @Parcelize
        data class KNPrivacyCenter(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting()

        @Parcelize
        data class KNBAV(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting()

        @Parcelize
        data class KNStatistics(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting()

        @Parcelize
        data class KNMivaTor(
            val deeplink: KNDeeplinkProxy.KNMivaTorProxy,
            override val tracking: KNDrupalTrackingProxy? = null
        ) : KNRouting()

        @Parcelize
        data class KNPlayPack(
            val deeplink: KNDeeplinkProxy.KNPlayPackProxy,
            override val tracking: KNDrupalTrackingProxy? = null
        ) : KNRouting()

        /**
         * KNPlayPackLobbyProxy is an object, yet this case stores it as deeplink, unlike the other
         * object destinations. Two of these values therefore compare equal exactly when their
         * tracking does.
         */
        @Parcelize
        data class KNPlayPackLobby(
            val deeplink: KNDeeplinkProxy.KNPlayPackLobbyProxy,
            override val tracking: KNDrupalTrackingProxy? = null
        ) : KNRouting()

        /**
         * A new KNDeeplinkProxy subtype needs its own case added here before a click can route to
         * it.
         */
        @Parcelize
        data class KNCredit(override val tracking: KNDrupalTrackingProxy? = null) : KNRouting()
    }
}
