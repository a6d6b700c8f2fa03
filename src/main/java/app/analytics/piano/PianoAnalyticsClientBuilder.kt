package app.analytics.piano

import analytics2.AnalyticsConfig
import analytics2.LayoutRes
import android.content.Context
import io.piano.android.analytics.Configuration
import io.piano.android.analytics.PianoAnalytics
import io.piano.android.analytics.model.VisitorIDType
import io.piano.android.consents.PianoConsents
import app.consent.ConsentMode
import io.piano.android.consents.models.ConsentsConfiguration
import timber.log.Timber

class PianoAnalyticsClientBuilder(
    private val context: Context,
) {

    companion object {
        private const val PIANO_ANALYTICS_TAG = "PianoAnalyticsClientBuilder"
        private const val GOOGLE_ADS_HOST_TEMPLATE = ".xiti.com"
    }

    /**
     * Construire la configuration de PianoAnalytics
     */
    private fun buildConfig(
        configLogSecure: String,
        configSiteId: Int,
    ): Configuration {
        // The collect host is the configured prefix plus ".xiti.com", so "abc" gives
        // "abc.xiti.com". With sendEventWhenOptOut false, no events are sent for an opted-out
        // visitor.
        return Configuration.Builder(
            "${configLogSecure}$GOOGLE_ADS_HOST_TEMPLATE",
            configSiteId,
            visitorIDType = VisitorIDType.GOOGLE_ADVERTISING_ID,
            sessionBackgroundDuration = 1800,
            sendEventWhenOptOut = false,
        )
            .build()
    }

    /**
     * Construire les consentements Piano (requireConsent à true par défaut)
     */
    private fun buildConsents(): PianoConsents {
        val config = ConsentsConfiguration(requireConsent = true)
        return PianoConsents.init(context, config)
    }

    /**
     * Récupère l'instance actuelle de PianoAnalytics de manière sécurisée.
     *
     * @return L'instance de PianoAnalytics si elle existe, sinon `null`.
     */
    fun getPianoAnalytics(): PianoAnalytics? {
        // Any exception from getInstance is logged and turned into null, so callers only need a
        // null check.
        return try {
            PianoAnalytics.getInstance()
        } catch (e: Exception) {
            Timber.tag(PIANO_ANALYTICS_TAG)
                .e(e, "Impossible d'accéder à l'instance de PianoAnalytics")
            null
        }
    }

    /**
     * Récupère l'instance actuelle de PianoConsents de manière sécurisée.
     *
     * @return L'instance de PianoConsents si elle existe, sinon `null`.
     */
    fun getPianoConsents(): PianoConsents? {
        return try {
            PianoConsents.getInstance()
        } catch (e: Exception) {
            Timber.tag(PIANO_ANALYTICS_TAG)
                .e(e, "Impossible d'accéder à l'instance de PianoConsents")
            null
        }
    }

    /**
     * Initialisation de PianoAnalytics
     *
     * @param defaultMode Le mode de consentement par défaut à utiliser pour configurer PianoAnalytics.
     * @return `true` si l'initialisation s'est déroulée avec succès, sinon retourne `false`.
     */
    fun initialize(defaultMode: ConsentMode): Boolean {
        // Any failure is logged and reported as false, including a missing resource. The success
        // log runs only after init has returned.
        try {
            val configLogSecure = context.getString(AnalyticsConfig.logSecure)
            val configSiteId = context.resources.getInteger(LayoutRes.layoutMain)
            val googleAdsConfig = buildConfig(configLogSecure, configSiteId)
            // Consents are created and set to defaultMode before PianoAnalytics.init receives
            // them, so analytics starts under that mode.
            val consents = buildConsents()
            consents.setAll(defaultMode)

            PianoAnalytics.init(
                context,
                googleAdsConfig,
                consents
            )

            Timber.tag(PIANO_ANALYTICS_TAG)
                .d("Piano Analytics initialisé avec succès")
        } catch (e: Exception) {
            Timber.tag(PIANO_ANALYTICS_TAG)
                .e(e, "Une erreur est survenue durant l'initialisation de Piano Analytics")
            return false
        }

        return true
    }
}
