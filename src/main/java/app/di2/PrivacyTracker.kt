/*
 * Sets up and fronts the consent SDK's privacy singleton. Construction reads three integer
 * resources and builds a ZentaTix instance from the footer and item values. It then sets debug
 * logging from the build type, applies a consent duration and initialises the privacy instance.
 * Afterwards, saveConsent and the track methods forward to that same instance, while getSdkId and
 * shouldShowPrivacyCenter go through static SDK entry points.
 */
package app.di2

import android.content.Context
import android.content.SharedPreferences
import buildconfig.BuildConfig
import analytics2.LayoutRes
import analytics2.TrackerBase
import com.zentatix.lib.TCPredefinedVariables
import com.zentatix.lib.ZentaTix
import com.zentatix.lib.core.TCDebug
import com.zentatix.lib.privacy.ETCConsentAction
import com.zentatix.lib.privacy.ETCConsentSource
import com.zentatix.lib.privacy.TCPrivacy
import com.zentatix.lib.privacy.TCPrivacyAPI
import logging.AppLogger

class PrivacyTracker(
    private val context: Context,
    private val buildConfig: BuildConfig,
    private val sharedPreferences: SharedPreferences
) : TrackerBase() {

    /**
     * Both properties are declared above the init block, so Kotlin initialises them before the
     * block runs. If they were moved below it, they would not yet be set when init reads them.
     */
    private val privacyLazy = lazy { TCPrivacy.getInstance() }
    private val containerId = context.resources.getInteger(LayoutRes.layoutHeader)

    init {
        // This local shadows the containerId property: the footer value goes to ZentaTix and
        // first to initWithCustomPCMAndTCInstance, the header property second.
        val containerId = context.resources.getInteger(LayoutRes.layoutFooter)
        val siteId = context.resources.getInteger(LayoutRes.layoutItem)

        val first = ZentaTix(containerId, siteId, context)

        val isDebug = !buildConfig.isRelease
        TCDebug.setDebugLevel(if (isDebug) 3 else 6)
        TCDebug.setNotificationLog(isDebug)

        // The privacy getter first reads privacyLazy here, so TCPrivacy.getInstance runs during
        // construction. getConsentDuration uses only constructor parameters, which are already set
        // at this point.
        privacy.setConsentDuration(getConsentDuration())

        privacy.initWithCustomPCMAndTCInstance(
            containerId,
            this.containerId,
            siteId,
            context,
            first
        )
    }

    override fun start() {}

    private val privacy: TCPrivacy
        get() = privacyLazy.value

    /**
     * Release builds always get the 6.0 default. Other builds read a stored float and fall back to
     * 6.0, so a debug build with a stored 0.5 gets 0.5.
     */
    fun getConsentDuration(): Float {
        if (buildConfig.isRelease) return DEFAULT_CONSENT_EXPIRE_DURATION

        val preferenceDuration = sharedPreferences.getFloat(
            PRIVACY_EXPIRATION_DURATION_PREFERENCE_KEY,
            DEFAULT_CONSENT_EXPIRE_DURATION
        )

        AppLogger.logger
            .tag("ZentaTixTracker")
            .log(
                "Consent expiration duration: %f",
                preferenceDuration
            )

        return preferenceDuration
    }

    fun getSdkId(): String {
        val sdkId = TCPredefinedVariables.getInstance()
            .getData("#TC_SDK_ID#")

        // Throws IllegalArgumentException when the SDK has no value for this variable.
        return requireNotNull(sdkId) { "consentId must be not null" }
    }

    fun saveConsent(
        consent: Map<String, String>,
        source: ETCConsentSource,
        action: ETCConsentAction
    ) {
        privacy.saveConsentFromConsentSourceWithPrivacyAction(
            consent,
            source,
            action
        )
    }

    fun shouldShowPrivacyCenter(): Boolean {
        return TCPrivacyAPI.shouldDisplayPrivacyCenter(context)
    }

    fun trackEnterVendorScreen() {
        privacy.statEnterPCToVendorScreen()
    }

    fun trackShowVendorScreen() {
        privacy.statShowVendorScreen()
    }

    fun trackViewBanner() {
        privacy.statViewBanner()
    }

    fun trackViewPrivacyCenter() {
        privacy.statViewPrivacyCenter()
    }

    fun trackViewPoliciesFromBanner() {
        privacy.statViewPrivacyPoliciesFromBanner()
    }

    fun trackViewPoliciesFromPrivacyCenter() {
        privacy.statViewPrivacyPoliciesFromPrivacyCenter()
    }

    companion object {
        private const val PRIVACY_EXPIRATION_DURATION_PREFERENCE_KEY = "PRIVACY_EXPIRATION_DURATION"
        /**
         * Used both as the release value and as the fallback when no preference is stored.
         */
        private const val DEFAULT_CONSENT_EXPIRE_DURATION = 6.0f
    }
}
