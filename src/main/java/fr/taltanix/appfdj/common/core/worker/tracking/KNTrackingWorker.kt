/*
 * Builds tracking payloads (Batch events, Eulerian products and property maps, Lanmetix
 * conversions, chapter paths) from the session, privacy, device and configuration stores resolved
 * through Kodein, and forwards trace calls to an optional tracking delegate. Each trace method
 * checks the privacy store at call time and calls the delegate only when that SDK is enabled,
 * mostly through traceWhenEnabled. When no delegate is bound, trace calls and delegate-backed
 * properties do nothing. Builders keep no state of their own and read current store values on
 * every call.
 */
package fr.taltanix.appfdj.common.core.worker.tracking

import fr.taltanix.appfdj.common.core.data.common.KNAppConfiguration
import fr.taltanix.appfdj.common.core.data.common.api.formatDecimal
import fr.taltanix.appfdj.common.core.data.game.toTrackingCategory
import fr.taltanix.appfdj.common.core.data.game.toTrackingName
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.tracking.KNBatchProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNSolrarenCustomVarProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNSolrarenProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNEulerianProductProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNEulerianProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNLanmetixConversionIDEnum
import fr.taltanix.appfdj.common.core.data.tracking.KNLanmetixProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNSDKTrackersEnum
import fr.taltanix.appfdj.common.core.data.tracking.KNTrackersStatistiqueStateEnum
import fr.taltanix.appfdj.common.core.store.session.KNSessionStoreProtocol
import fr.taltanix.appfdj.common.core.store.tracking.KNDeviceUIDStoreProtocol
import fr.taltanix.appfdj.common.core.store.tracking.KNPrivacyStoreProtocol
import fr.taltanix.appfdj.common.core.utils.DeviceOSModelEnum
import fr.taltanix.appfdj.common.core.utils.KNDeviceHelperProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import org.kodein.di.instanceOrNull

class KNTrackingWorker(override val di: DI) : KNTrackingWorkerProtocol, DIAware {
    /**
     * Key 5 always holds the game name, key 13 holds the recap count only when it is positive, and
     * key 0 holds the session id only when one exists; for example "x", 0 and no session give {5:
     * "x"}.
     */
    private fun buildLanmetixDatas(gameName: String, nbFlashedGridsRecap: Int): Map<Int, String> {
        val datas = mutableMapOf(Pair(5, gameName))
        if (nbFlashedGridsRecap > 0) {
            datas[13] = nbFlashedGridsRecap.toString()
        }
        sessionStore.getSessionId()?.let {
            datas[0] = it
        }

        return datas
    }

    /**
     * The pub, perso and push values are written as their own string forms, while privacy_stats is
     * "true" only for OPTIN and "false" for any other statistique state.
     */
    private fun buildPrivacyProperties() : MutableMap<String, String> {
        val properties = HashMap<String, String>()
        val trackers = privacyStore.get()

        properties["privacy_pub"] = trackers.publicitaire.toString()
        properties["privacy_stats"] = (trackers.statistique == KNTrackersStatistiqueStateEnum.OPTIN).toString()
        properties["privacy_perso"] = trackers.personnalisation.toString()
        properties["privacy_push"] = trackers.push.toString()

        // privacy_version is left out when there is no delegate or it returns null.
        trackingDelegate?.getPrivacyVersion()?.let {
            properties["privacy_version"] = it
        }

        return properties
    }

    override fun buildBatchEventProxy(
        eventTitle: String,
        eventValue: String?,
        attributs: Map<String, String>?
    ): KNBatchProxy {
        return KNBatchProxy(eventTitle, eventValue, attributs)
    }

    override fun buildEulerianParam(gameName: String): Map<String, String> {
        return mapOf(Pair("Produit", gameName))
    }

    override fun buildEulerianProduct(gameType: KNGameTypeEnum, gameName: String): KNEulerianProductProxy {
        // Only the product name gets the "/App" suffix, so "Loto" gives the name "Loto/App" with
        // params {"Produit": "Loto"}.
        return KNEulerianProductProxy("$gameName/App", gameType.toTrackingCategory(), buildEulerianParam(gameName))
    }

    /**
     * Built keys go in first and productProperties last, so a caller key with the same name as a
     * built key replaces it.
     */
    override fun buildEulerianProductProperties(productProperties: Map<String, String>): Map<String, String> {
        val properties = HashMap<String, String>()

        properties["from"] = "AppFDJ"
        trackingDelegate?.getBatchInstallID()?.let {
            properties["batchid"] = it
        }
        properties["user_logged"] = if (sessionStore.getSessionId() != null) { "1" } else { "0" }
        properties["user_channel"] = "App"
        properties["user_site"] = deviceHelper.getEulerianUserSite()
        properties["site_name"] = appConfiguration.siteName

        properties.putAll(buildPrivacyProperties())

        // user_solde is omitted when there is no session cash or formatting yields null.
        sessionStore.getSessionCash()?.formatDecimal(false, true, ".")?.let {
            properties["user_solde"] = it
        }

        // Android needs only gpsID, but iOS needs both idfa and idfv; if either is null, no iOS
        // identifier is written. The !! assertions rely on get() returning the same identifiers as
        // the null checks just before.
        if (deviceHelper.getOS() == DeviceOSModelEnum.ANDROID && deviceUIDStore.get().gpsID != null) {
            properties["ea-android-adid"] = deviceUIDStore.get().gpsID!!
        }
        else if (deviceHelper.getOS() == DeviceOSModelEnum.IOS && deviceUIDStore.get().idfa != null &&
                deviceUIDStore.get().idfv != null) {
            properties["ea-ios-idfv"] = deviceUIDStore.get().idfv!!
            properties["ea-ios-idfa"] = deviceUIDStore.get().idfa!!
        }

        properties.putAll(productProperties)

        return properties
    }

    override fun buildLanmetixProxy(
        conversionID: KNLanmetixConversionIDEnum,
        amount: Long,
        gameType: KNGameTypeEnum,
        nbFlashedGridsRecap: Int
    ): KNLanmetixProxy {
        // The amount is read in hundredths, so 1250 becomes 12.5F.
        val gameName = gameType.toTrackingName()
        return KNLanmetixProxy(
            conversionID,
            amount.toFloat() / 100F,
            gameType,
            buildLanmetixDatas(gameName, nbFlashedGridsRecap)
        )
    }

    /**
     * Fills {g} with the game, then fills {s} with labels and {i} with indexes in list order;
     * consumed values are removed, so later chapters continue with what remains. Example:
     * ["{g}/{s}", "{s}-{i}"], game "Loto", labels ["a","b"], indexes [3] gives ["Loto/a", "b-3"].
     */
    override fun buildTrackingChapters(
        chapters: List<String>,
        game: String,
        indexes: List<Int>?,
        labels: List<String>?
    ): List<String> {
        // Replace template strings
        var mutableLabels = labels?.toMutableList()
        var mutableIndexes = indexes?.toMutableList()
        val trackingChapters = chapters.map { chapter ->
            var chapterReplaced = chapter
            chapterReplaced = chapterReplaced.replace(patterns[0], game.orEmpty())
            // The test uses the original chapter, and a null list skips filling, leaving its
            // placeholders for the "NC" pass.
            if (chapter.contains(patterns[1]) && labels != null) {
                mutableLabels = mutableLabels?.let {
                    // Iterating a copy lets remove() shrink the shared list safely; values stop
                    // being used once the chapter has no placeholder left.
                    it.toList().forEach { label ->
                        if (chapterReplaced.contains(patterns[1])) {
                            chapterReplaced = chapterReplaced.replaceFirst(patterns[1], label)
                            mutableLabels?.remove(label)
                        }
                    }
                    it
                }
            }
            if (chapter.contains(patterns[2]) && indexes != null) {
                mutableIndexes = mutableIndexes?.let {
                    it.toList().forEach { index ->
                        if (chapterReplaced.contains(patterns[2])) {
                            chapterReplaced = chapterReplaced.replaceFirst(patterns[2], index.toString())
                            mutableIndexes?.remove(index)
                        }
                    }
                    it
                }
            }
            chapterReplaced
        }

        // Replace all remaining template strings by "NC"
        return trackingChapters.map { chapter ->
            var chapterReplaced = chapter
            // Placeholders left over because of null lists or too few values become "NC", so
            // ["{s}"] with no labels gives ["NC"].
            patterns.forEach {
                chapterReplaced = chapterReplaced.replace(it, "NC")
            }
            chapterReplaced
        }
    }

    /**
     * The first chapter is always appended, even if empty, chapters two to four only when
     * non-empty, and any beyond the fourth are ignored; ["jeux", "", "loto"] gives "/jeux/loto"
     * and an empty list gives "".
     */
    override fun createEulerianChapters(chapters: List<String>): String {
        var eulerianChaptersTemp = ""

        if (chapters.isNotEmpty()) {
            eulerianChaptersTemp += "/" + chapters[0]
        }

        if (chapters.size >= 2 && chapters[1].isNotEmpty()) {
            eulerianChaptersTemp += "/" + chapters[1]
        }

        if (chapters.size >= 3 && chapters[2].isNotEmpty()) {
            eulerianChaptersTemp += "/" + chapters[2]
        }

        if (chapters.size >= 4 && chapters[3].isNotEmpty()) {
            eulerianChaptersTemp += "/" + chapters[3]
        }

        return eulerianChaptersTemp
    }

    override fun traceBatchEvent(batchProxy: KNBatchProxy) {
        traceWhenEnabled(KNSDKTrackersEnum.BATCH) {
            trackingDelegate?.traceBatchEvent(batchProxy)
        }
    }

    override fun traceBatchPageEvent(page: String) {
        // Page visits are sent as a Batch event titled "visited_page" whose value is the page,
        // through the same Batch privacy check.
        traceBatchEvent(buildBatchEventProxy(eventTitle = "visited_page", eventValue = page))
    }

    override fun traceSolrarenView(chapters: List<String>, customVars: List<KNSolrarenCustomVarProxy>) {
        traceWhenEnabled(KNSDKTrackersEnum.SOLRAREN) {
            trackingDelegate?.traceSolrarenPage(KNSolrarenProxy(chapters, customVars))
        }
    }

    /**
     * Performs the same Eulerian check and delegate call as traceEulerianPage, written inline
     * instead of through traceWhenEnabled.
     */
    override fun traceEulerian(proxy: KNEulerianProxy) {
        if (KNSDKTrackersEnum.EULERIAN.isSDKEnabled(privacyStore.get())) {
            trackingDelegate?.traceEulerianPage(proxy)
        }
    }

    override fun traceEulerianPage(proxy: KNEulerianProxy) {
        traceWhenEnabled(KNSDKTrackersEnum.EULERIAN) {
            trackingDelegate?.traceEulerianPage(proxy)
        }
    }

    override fun traceEulerianView(path: String) {
        traceWhenEnabled(KNSDKTrackersEnum.EULERIAN) {
            trackingDelegate?.traceEulerianPageView(path)
        }
    }

    override fun tracePianoAnalyticsSearch(
        chapters: List<String>,
        customProperties: Map<String, Any>
    ) {
        traceWhenEnabled(KNSDKTrackersEnum.PIANO_ANALYTICS) {
            trackingDelegate?.tracePianoAnalyticsSearch(chapters, customProperties)
        }
    }

    override fun tracePianoAnalyticsTouch(
        chapters: List<String>,
        customProperties: Map<String, Any>
    ) {
        traceWhenEnabled(KNSDKTrackersEnum.PIANO_ANALYTICS) {
            trackingDelegate?.tracePianoAnalyticsTouch(chapters, customProperties)
        }
    }

    override fun tracePianoAnalyticsView(
        chapters: List<String>,
        customProperties: Map<String, Any>
    ) {
        traceWhenEnabled(KNSDKTrackersEnum.PIANO_ANALYTICS) {
            // The session id is passed as the login and is null when there is no session.
            val pianoLogin = sessionStore.getSessionId()
            trackingDelegate?.tracePianoAnalyticsView(chapters, pianoLogin, customProperties)
        }
    }

    /**
     * The privacy store is read on every call, so a consent change applies from the next trace
     * without rebuilding the worker.
     */
    override fun traceWhenEnabled(tracker: KNSDKTrackersEnum, block: () -> Unit) {
        if (tracker.isSDKEnabled(privacyStore.get())) {
            block()
        }
    }


    // Properties
    private val trackingDelegate: KNTrackingDelegateProtocol? by instanceOrNull()
    /**
     * Kodein resolves these on first access through the delegates, so bindings must exist before
     * the first build or trace call.
     */
    private val sessionStore: KNSessionStoreProtocol by instance()
    private val privacyStore: KNPrivacyStoreProtocol by instance()
    private val deviceHelper: KNDeviceHelperProtocol by instance()
    private val deviceUIDStore: KNDeviceUIDStoreProtocol by instance()
    /**
     * The configuration is looked up under the "appConfiguration" tag.
     */
    private val appConfiguration: KNAppConfiguration by instance("appConfiguration")

    /**
     * The order is relied on: index 0 is the game, 1 the labels and 2 the indexes in
     * buildTrackingChapters.
     */
    private val patterns = listOf("{g}", "{s}", "{i}")

    companion object
}
