// Stand-in for the ZentaTix consent SDK (not served): lets the app's calls run; sends nothing.
package com.zentatix.lib.privacy

import android.content.Context
import com.zentatix.lib.ZentaTix

/** Consent state kept in memory; statistics calls record nothing. */
class TCPrivacy private constructor() {
    @Volatile
    var consentDuration: Float = 0f
        private set

    @Volatile
    var consent: Map<String, String>? = null
        private set

    @Volatile
    var isInitialized: Boolean = false
        private set

    fun setConsentDuration(duration: Float) {
        consentDuration = duration
    }

    fun initWithCustomPCMAndTCInstance(
        siteContainerId: Int,
        privacyContainerId: Int,
        siteId: Int,
        context: Context,
        instance: ZentaTix
    ) {
        isInitialized = true
    }

    fun saveConsentFromConsentSourceWithPrivacyAction(
        consent: Map<String, String>,
        source: ETCConsentSource,
        action: ETCConsentAction
    ) {
        this.consent = HashMap(consent)
    }

    fun statEnterPCToVendorScreen() {}
    fun statShowVendorScreen() {}
    fun statViewBanner() {}
    fun statViewPrivacyCenter() {}
    fun statViewPrivacyPoliciesFromBanner() {}
    fun statViewPrivacyPoliciesFromPrivacyCenter() {}

    companion object {
        private val shared by lazy { TCPrivacy() }

        @JvmStatic
        fun getInstance(): TCPrivacy = shared
    }
}
