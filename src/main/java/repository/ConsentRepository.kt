/*
 * Declares the consent contract: a setter and a getter for each consent category, the privacy
 * version, the tracking id and readiness, and a report of the action taken on a screen. Only
 * signatures are given, so storage, defaults and call order belong to implementations.
 */
package repository

import consent.ConsentAction
import consent.ConsentScreen

/**
 * The user's privacy consent: the category flags, the privacy version and the consent reports.
 */
interface ConsentRepository {

    fun reportConsent(source: ConsentScreen, action: ConsentAction)

    fun getCatalogId(): String

    fun persistFlags()

    fun setStatsAccepted(accept: Boolean)

    fun setPersonalizationAccepted(accept: Boolean)

    fun setPublicityAccepted(accept: Boolean)

    fun setAtInternetEnabled(accept: Boolean)

    fun setPushAccepted(accept: Boolean)

    fun getPrivacyVersion(): String

    /**
     * Takes no argument, so the version it records is chosen by the implementation, not by the
     * caller.
     */
    fun setPrivacyVersion()

    fun getTrackingId(): String

    fun isTrackingReady(): Boolean

    fun isStatsAccepted(): Boolean

    fun isPublicityAccepted(): Boolean

    fun isPersonalizationAccepted(): Boolean

    fun isAtInternetEnabled(): Boolean

    fun isPushAccepted(): Boolean
}
