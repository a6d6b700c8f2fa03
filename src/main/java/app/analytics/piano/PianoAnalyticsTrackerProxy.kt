/*
 * Forwards app analytics events to a tracking data source, turning chapter lists and property maps
 * into validated Property arrays and attaching the current user before most sends. start must run
 * first: it checks consent and a remote feature flag, records whether tracking is enabled in a
 * flag shared by all instances, registers known property names and fetches the visitor id in the
 * background. Every public send except the user update in sendCustomEvent goes through runIfReady,
 * so nothing is tracked unless consent is granted and start enabled tracking. Web views get the
 * visitor id and consent mode as local storage scripts at app start.
 */
package app.analytics.piano

import analytics2.LocalStorageScript
import analytics2.TrackerBase
import app.analytics.format.toDebugString
import app.analytics2.NameValidator
import app.analytics2.Property
import app.analytics2.PropertyRegistry
import auth.AuthManager
import app.betting.model.FeatureFlag2
import app.catalog.RemoteConfig
import app.consent.ConsentMode
import logging.AppLogger
import app.offer.codes.toChannelCode
import app.analytics.pianosale.PianoConfirmSale as SalesProxy
import app.session3.GetUserBankrollUseCase
import app.util5.formatDecimal
import app.webview2.WebViewBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import privacy.PrivacyStore

class PianoAnalyticsTrackerProxy(
    private val dataSource: PianoAnalyticsDataSource,
    private val siteName: String,
    private val authManager: AuthManager,
    private val privacyDataSource: PrivacyStore,
    private val featureFlippingRepository: RemoteConfig,
    private val getUserValidationStatusUseCase: GetUserBankrollUseCase
) :
    TrackerBase() {
    /**
     * Filled asynchronously by start; until that coroutine finishes, and whenever start bails out,
     * it is null.
     */
    private var androidId: String? = null
    /**
     * SupervisorJob keeps one failed launch from cancelling later ones; the scope is never
     * cancelled here.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    companion object {
        // Lives in the companion, so it is shared by every instance and only set by start.
        private var trackingEnabled: Boolean = false

        // Registered under the "*" rule by start so these names pass validation.
        private val knownPropertyNames = listOf(
            "site_level2", "privacy_pub", "privacy_push", "privacy_perso", "privacy_stats",
            "privacy_version", "jeu", "statut_visiteur", "nb_jours_avant_expiration",
            "certification1", "certification2", "certification3", "certification4",
            "certification5", "statut_jeu", "statut_abo", "nb_favoris", "nb_favoris_option",
            "game_count", "nombre_de_grilles", "resultats", "semaines_abo", "abo", "joker",
            "game_label", "game_option", "jours", "nb_flash_codes", "coupons_reduction",
            "pack_confirmation", "pack_id", "pack_jeux", "upsell", "mise_en_avant"
        )
    }

    /**
     * Sends the user id with its channel code when logged in, otherwise clears the user; the code
     * is null when no validation status is returned.
     */
    private fun updateUser() {
        val validationStatus = getUserValidationStatusUseCase()
        val userId = authManager.getUserId()
        if (userId != null)
            dataSource.setUser(userId.toString(), validationStatus?.toChannelCode())
        else
            dataSource.resetUser()
    }

    /**
     * For type "page" and chapters ["home","sport","foot"] this yields page=home,
     * page_chapter1=sport, page_chapter2=foot and page_debug, so at most four chapters give five
     * properties.
     */
    private fun buildChapterHits(type: String, chapters: Array<String>): Array<Property> {
        // An empty list or more than four chapters gives no hit
        if (chapters.isEmpty() || chapters.size > 4) {
            return emptyArray()
        }

        logChapters(type, *chapters)

        val chapterHits = mutableListOf<Property>()
        chapterHits.add(Property(NameValidator.validate(type), chapters.first()))
        // drop(1) restarts indexes at zero, hence index + 1 to number the second chapter as
        // chapter1.
        chapters.drop(1).forEachIndexed { index, chapter ->
            chapterHits.add(
                Property(NameValidator.validate("${type}_chapter${index + 1}"), chapter)
            )
        }
        chapterHits.add(Property(NameValidator.validate("${type}_debug"), chapters.toDebugString()))
        return chapterHits.toTypedArray()
    }

    /**
     * Values are sent as their toString text, so a null value becomes "null" with STRING type.
     */
    private fun buildCustomHits(customProperties: Map<String, Any?>): Array<Property> =
        customProperties.map {
            Property(NameValidator.validate(it.key), it.value.toString(), it.value.valueTypeOf)
        }.also {
            it.forEach { prop ->
                AppLogger.withTag("PianoAnalyticsTrackerProxy")
                    .log("customProperties: ${NameValidator.describe(prop.name)}, ${prop.value}, ${prop.type}")
            }
        }.toTypedArray()

    /**
     * Only Int, Float and Boolean get typed values; a Long such as 3L or a Double falls through to
     * STRING.
     */
    private val Any?.valueTypeOf: Property.ValueType
        get() = when (this) {
            is Int -> Property.ValueType.INTEGER
            is Float -> Property.ValueType.FLOAT
            is Boolean -> Property.ValueType.BOOLEAN
            else -> Property.ValueType.STRING
        }

    /**
     * Adds the privacy choices, privacy version and site names as general properties; runIfReady
     * makes it a no-op unless tracking is enabled, so start calls it only after setting the flag.
     */
    private fun sendPrivacyProperties() = runIfReady {
        val privacyProperties = arrayOf(
            Property(
                NameValidator.validate("privacy_stats"),
                privacyDataSource.isStatsAccepted().toString()
            ),
            Property(
                NameValidator.validate("privacy_pub"),
                privacyDataSource.isPublicityAccepted().toString()
            ),
            Property(
                NameValidator.validate("privacy_perso"),
                privacyDataSource.isPersonalizationAccepted().toString()
            ),
            Property(
                NameValidator.validate("privacy_push"),
                privacyDataSource.isPushAccepted().toString()
            ),
            Property(
                NameValidator.validate("privacy_version"),
                privacyDataSource.privacyVersion
            ),
            Property(NameValidator.validate("site_level2"), "Acme android"),
            Property(NameValidator.validate("site_name"), siteName),
        )

        dataSource.addGeneralProperties(privacyProperties)
    }

    /**
     * listOfNotNull drops the balance property when getBalance returns null, leaving only
     * statut_visiteur ("1" when connected, "0" otherwise).
     */
    private fun buildUserHits(): Array<Property> =
        listOfNotNull(
            Property(
                NameValidator.validate("statut_visiteur"),
                if (authManager.isConnected()) "1" else "0"
            ),
            authManager.getBalance()?.let {
                // The balance is converted to Long before formatting and sent with FLOAT type.
                Property(
                    NameValidator.validate("user_solde"),
                    it.toLong().formatDecimal(),
                    Property.ValueType.FLOAT
                )
            }
        ).also {
            it.forEach { prop ->
                AppLogger.withTag("PianoAnalyticsTrackerProxy")
                    .log("userProperties: ${NameValidator.describe(prop.name)}, ${prop.value}")
            }
        }.toTypedArray()

    /**
     * Run block only if consent is allowed and tracking enabled.
     */
    private fun runIfReady(execute: () -> Unit) {
        // Consent is read fresh each call, so withdrawing it stops sends even after start enabled
        // tracking.
        if (isConsentGranted() && trackingEnabled) execute()
    }

    /**
     * Indexes start at zero here, unlike the chapter property names, and null or empty chapters
     * are skipped in the log.
     */
    private fun logChapters(type: String, vararg chapters: String?) {
        val builder = StringBuilder()
        builder.append("type : $type ")
        chapters.forEachIndexed { index, chapter ->
            if (!chapter.isNullOrEmpty()) {
                builder.append("::chapter$index ")
                builder.append(chapter)
            }
        }
        AppLogger.withTag("PianoAnalyticsTrackerProxy").log(builder.toString())
    }

    fun sendErrorMessage(errorMessage: String) = runIfReady {
        dataSource.addGeneralProperties(
            arrayOf(Property(NameValidator.validate("error_message"), errorMessage)),
            false
        )
    }

    /**
     * updateUser runs outside runIfReady, so the user is set or reset even when nothing is
     * tracked.
     */
    fun sendCustomEvent(
        customProperties: Map<String, Any?>
    ) {
        updateUser()
        runIfReady {
            dataSource.trackPublisherImpression(buildCustomHits(customProperties))
        }
    }


    /**
     * Stores the test names as a general property, then emits a publisher impression whose
     * creation carries the same names.
     */
    fun sendAbTest(abTestName: Array<String>) = runIfReady {
        dataSource.addGeneralProperties(
            arrayOf(
                Property(
                    NameValidator.validate("abtestname"),
                    abTestName
                )
            ),
            false
        )
        dataSource.trackPublisherImpression(
            arrayOf(
                Property(NameValidator.validate("onsitead_type"), "Publisher"),
                Property(NameValidator.validate("onsitead_campaign"), "[AB-Test-Trigger]"),
                Property(NameValidator.validate("onsitead_creation"), abTestName),
            )
        )
    }

    /**
     * Builds one product property array per cart item plus one transaction confirmation and sends
     * them with the page chapters and custom properties in a single trackTransaction call.
     */
    fun sendPurchase(
        chapters: Array<String>,
        salesProxy: SalesProxy,
        customProperties: Map<String, Any?>
    ) {
        runIfReady {
            updateUser()
            val otherParams = buildCustomHits(customProperties)
            // The cart id is the transaction id with a "c" suffix, e.g. "T42" gives "T42c", so
            // products and transaction share it.
            val codeCart = "${salesProxy.transactionId}c"

            val purchasedHits = salesProxy.cart.items.map { ass ->
                arrayOf(
                    Property(NameValidator.validate("product_id"), ass.productId),
                    Property(NameValidator.validate("transaction_id"), salesProxy.transactionId),
                    Property(NameValidator.validate("cart_id"), codeCart),
                    Property(NameValidator.validate("product_pricetaxincluded"),ass.priceTaxIncluded),
                    Property(NameValidator.validate("product_quantity"), 1),
                    Property(NameValidator.validate("product"), ass.name),
                    Property(NameValidator.validate("product_category1"), ass.category),
                    Property(NameValidator.validate("payment_mode"), "Solde")
                )
            }.also {
                it.forEach { arr ->
                    arr.forEach { prop ->
                        AppLogger.withTag("PianoAnalyticsTrackerProxy")
                            .log("sales purchased:  ${NameValidator.describe(prop.name)}, ${prop.value}")
                    }
                }
            }.toTypedArray()

            val transactionHits = arrayOf(
                Property(NameValidator.validate("transaction_id"), salesProxy.transactionId),
                Property(NameValidator.validate("cart_id"), codeCart),
                Property(NameValidator.validate("cart_turnovertaxincluded"), salesProxy.turnover.taxIncluded),
                Property(NameValidator.validate("transaction_status"),3),
                Property(NameValidator.validate("payment_mode"),"Solde"),
                Property(NameValidator.validate("cart_quantity"), salesProxy.cart.items.size)
            ).also {
                it.forEach { prop ->
                    AppLogger.withTag("PianoAnalyticsTrackerProxy")
                        .log("sales transactionConfirmation:  ${NameValidator.describe(prop.name)}, ${prop.value}")
                }
            }
            dataSource.trackTransaction(
                productPurchased = purchasedHits,
                pageDisplay = buildChapterHits(type = "page", chapters = chapters),
                transactionConfirmation = transactionHits,
                customProperties = otherParams
            )
        }
    }

    /**
     * Click chapters are sent through trackInternalSearch rather than trackClick.
     */
    fun sendPageClick(
        chapters: Array<String>,
        customProperties: Map<String, Any?>
    ) = runIfReady {
        updateUser()
        val otherParams = buildCustomHits(customProperties)

        dataSource.trackInternalSearch(
            chapters = buildChapterHits(type = "click", chapters = chapters),
            customProperties = otherParams
        )
    }

    fun sendClickEvent(
        chapters: Array<String>,
        customProperties: Map<String, Any?> = emptyMap()
    ) = runIfReady {
        updateUser()
        val otherParams = buildCustomHits(customProperties)
        dataSource.trackClick(
            buildChapterHits(type = "click", chapters = chapters),
            otherParams
        )
    }

    /**
     * The only send that attaches user properties such as visitor status and balance.
     */
    fun sendPageView(
        chapters: Array<String>,
        customProperties: Map<String, Any?> = emptyMap()
    ) = runIfReady {
        updateUser()
        val otherParams = buildCustomHits(customProperties)
        val userProperties = buildUserHits()

        dataSource.trackPageDisplay(
            buildChapterHits(type = "page", chapters = chapters),
            otherParams,
            userProperties
        )
    }

    fun getConsentValue(): String {
        return LocalStorageScript.buildLocalStorageScript(
            "consentement_piano",
            getConsent()
        )
    }

    /**
     * Holds a script that stores the visitor id, or null when consent is not granted, under the
     * "androidid" key.
     */
    override val name: String get() {
        return LocalStorageScript.buildLocalStorageScript(
            "androidid",
            if (isConsentGranted()) androidId else null
        )
    }

    /**
     * Runs the base start-up, then injects the visitor id and consent scripts into the web view in
     * that order.
     */
    override fun onAppStart(runner: WebViewBridge) = super.onAppStart(runner).run {
        runner.evaluateJavascript2(name)
        runner.evaluateJavascript2(getConsentValue())
        Unit
    }

    /**
     * Without consent or with the feature flag off, tracking stays in its previous state and the
     * visitor id is cleared.
     */
    override fun start() {
        if (!isConsentGranted() ||
            featureFlippingRepository.isEnabled(FeatureFlag2.SdkFlag.SdkPianoAnalytics).not()
        ) {
            androidId = null
            return
        }
        // The data source decides from the stored consent status whether tracking may run.
        trackingEnabled =
            dataSource.initDefaultConsent(privacyDataSource.consentStatus)

        // Do not init other if consent disabled
        if (trackingEnabled.not()) return

        // If no "*" rule exists, the safe call skips registration silently.
        knownPropertyNames.forEach { propertyName ->
            // Register known property names under the "*" key
            PropertyRegistry.instance().rules()["*"]
                ?.add(NameValidator.of(NameValidator.validate(propertyName)))
        }

        // Send privacy properties
        sendPrivacyProperties()

        // Update consent state
        dataSource.updateConsentMode(
            privacyDataSource.consentStatus.toConsentMode()
        )

        // The visitor id arrives on an IO thread later, so name may still hold null right after
        // start.
        coroutineScope.launch {
            androidId = dataSource.getVisitorId()
        }
    }

    fun getConsent(): String {
        // Reports opt-out whenever start has not enabled tracking, regardless of the data source.
        if (!trackingEnabled) {
            return ConsentMode.OPT_OUT.alias
        }

        return dataSource.getConsentMode()
    }

    fun isConsentGranted(): Boolean = privacyDataSource.isAtInternetEnabled()
}
