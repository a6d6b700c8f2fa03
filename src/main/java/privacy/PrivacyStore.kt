/*
 * Keeps a consent flag for each privacy category in an in-memory map seeded from
 * SharedPreferences. Consent queries and tracker reports are answered from that map. Category
 * setters touch only the map, and nothing reaches preferences until persistFlags writes it back.
 * The AT Internet switch and the privacy version skip the map and go straight to preferences. The
 * tracker proxy supplies the SDK id and the privacy-center decision, and it receives consent
 * reports.
 */
package privacy

import android.content.SharedPreferences
import androidx.core.content.edit
import analytics2.ConsentState
import consent.ConsentAction
import consent.ConsentScreen
import app.di2.PrivacyTracker

class PrivacyStore(
    private val sharedPreferences: SharedPreferences,
    private val zentaTixTrackerProxy: PrivacyTracker
) {

    // The mandatory category is always accepted; the others start from the stored values.
    private val flags = mutableMapOf(
        EXTRA_STATS to sharedPreferences.getFlagValue(EXTRA_STATS),
        EXTRA_PUBLICITY to sharedPreferences.getFlagValue(EXTRA_PUBLICITY),
        EXTRA_PERSONALIZATION to sharedPreferences.getFlagValue(EXTRA_PERSONALIZATION),
        EXTRA_MANDATORY to FLAG_ENABLED,
        EXTRA_PUSH to sharedPreferences.getFlagValue(EXTRA_PUSH),
    )

    private fun readFlag(category: String): Boolean =
        flags[category] == FLAG_ENABLED

    private fun writeFlag(category: String, value: Boolean) {
        flags[category] = if (value) FLAG_ENABLED else FLAG_DISABLED
    }

    /**
     * Any stored value other than "1", including a missing key, reads as disabled, so the map only
     * ever holds "1" or "0".
     */
    private fun SharedPreferences.getFlagValue(category: String): String =
        if (getString(category, null) == FLAG_ENABLED) FLAG_ENABLED else FLAG_DISABLED

    /**
     * Returns the same mutable map behind a read-only type, so callers see later writes.
     */
    fun getFlags(): Map<String, String> = flags

    fun isStatsAccepted(): Boolean = readFlag(EXTRA_STATS)

    fun isPublicityAccepted(): Boolean = readFlag(EXTRA_PUBLICITY)

    fun isPersonalizationAccepted(): Boolean = readFlag(EXTRA_PERSONALIZATION)

    fun setStatsAccepted(value: Boolean) = writeFlag(EXTRA_STATS, value)

    fun setPublicityAccepted(value: Boolean) = writeFlag(EXTRA_PUBLICITY, value)

    fun setPersonalizationAccepted(value: Boolean) = writeFlag(EXTRA_PERSONALIZATION, value)

    fun setAtInternetEnabled(value: Boolean) {
        sharedPreferences.edit().putBoolean(REGISTER_AT_INTERNET_VALUE, value).apply()
    }

    fun setPushAccepted(value: Boolean) = writeFlag(EXTRA_PUSH, value)

    /**
     * Defaults to true when the switch has never been written.
     */
    fun isAtInternetEnabled(): Boolean = sharedPreferences.getBoolean(REGISTER_AT_INTERNET_VALUE, true)

    fun isPushAccepted(): Boolean = readFlag(EXTRA_PUSH)

    fun reportConsent(source: ConsentScreen, action: ConsentAction) {
        // Sends the current in-memory flags, including any changes not yet saved, so what is
        // reported can differ from what is persisted.
        zentaTixTrackerProxy.saveConsent(
            consent = flags,
            source = source.toEtcConsentSource(),
            action = action.toEtcConsentAction(),
        )
    }

    fun isTrackingReady(): Boolean = zentaTixTrackerProxy.shouldShowPrivacyCenter()

    /**
     * Falls back to "001" when no version is stored.
     */
    val privacyVersion: String
        get() = sharedPreferences.getString(REGISTER_VERSION, "001") ?: "001"

    fun setPrivacyVersion(currentVersion: String) {
        sharedPreferences.edit().putString(REGISTER_VERSION, currentVersion).apply()
    }

    val trackingId: String
        get() = zentaTixTrackerProxy.getSdkId()

    /**
     * Tracing the cases: stats on with AT Internet on gives OPTIN, AT Internet off gives OPTOUT
     * whatever the stats flag is, and stats off with AT Internet on gives EXEMPT.
     */
    val consentStatus: ConsentState
        get() = when {
            isStatsAccepted() && isAtInternetEnabled() -> ConsentState.OPTIN
            isStatsAccepted() && !isAtInternetEnabled() ||
            !isStatsAccepted() && !isAtInternetEnabled() -> ConsentState.OPTOUT
            !isStatsAccepted() && isAtInternetEnabled() -> ConsentState.EXEMPT
            else -> ConsentState.EXEMPT
        }

    /**
     * The androidx edit extension applies asynchronously by default. It writes every category, the
     * mandatory one included, as its "1" or "0" string.
     */
    fun persistFlags() {
        sharedPreferences.edit {
            getFlags().forEach { (category, value) -> putString(category, value) }
        }
    }

    /**
     * Values are the strings "true" or "false" plus the stored version. The mandatory flag and the
     * AT Internet switch are not included.
     */
    fun toTrackingParams(): Map<String, String> {
        val params = HashMap<String, String>()
        params["privacy_stats"] = isStatsAccepted().toString()
        params["privacy_pub"] = isPublicityAccepted().toString()
        params["privacy_perso"] = isPersonalizationAccepted().toString()
        params["privacy_push"] = isPushAccepted().toString()
        params["privacy_version"] = privacyVersion
        return params
    }

    companion object {
        private const val EXTRA_STATS = "PRIVACY_CAT_1"
        private const val EXTRA_PUBLICITY = "PRIVACY_CAT_2"
        private const val EXTRA_PERSONALIZATION = "PRIVACY_CAT_3"
        private const val EXTRA_MANDATORY = "PRIVACY_CAT_4"
        private const val EXTRA_PUSH = "PRIVACY_CAT_6"

        private const val FLAG_ENABLED = "1"
        private const val FLAG_DISABLED = "0"

        private const val REGISTER_AT_INTERNET_VALUE = "PRIVACY_AT_INTERNET"

        private const val REGISTER_VERSION = "PRIVACY_CURRENT_VERSION"
    }
}
