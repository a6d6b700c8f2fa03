/*
 * Handles the two outcomes of waiting for the Lanmetix SDK. On success it sends each feature's
 * variation key to the Piano tracker as one A/B-test array. On timeout it logs and may store the
 * default variation in experiment preferences.
 */
package lanmetix

import app.analytics.piano.PianoAnalyticsTrackerProxy
import logging.AppLogger
import com.lanmetix.LanmetixClient
import experiment.storage.ExperimentPreferences

class LanmetixReadyCallback(
	private val lanmetixClient: LanmetixClient,
	private val experimentUseCase: ExperimentPreferences,
	private val analyticsTracker: PianoAnalyticsTrackerProxy,
) {

	fun reportFeatureVariations() {
		lanmetixClient.getFeatureList()
			.associateWith { feature ->
				try {
					lanmetixClient.getFeatureVariationKey(feature)
				} catch (e: Exception) {
					// A failing lookup is logged and counted as "off", so one bad feature does not
					// drop the whole report.
					AppLogger.logger.withTag("LanmetixReadyCallbackImpl")
						.debug("Erreur lors de l'appel de getFeatureVariationKey() sur la feature $feature")
					"off"
				}
			}
			.mapNotNull { (featureName, variation) -> """["$featureName - $variation"]""" }
			.toTypedArray()
			.takeIf { it.isNotEmpty() }
			?.let { analyticsTracker.sendAbTest(it) }
	}

	fun onTimeout() {
		AppLogger.logger.withTag("LanmetixReadyCallbackImpl")
			.info("onTimeout, variationID = 0")
		experimentUseCase.run {
			if (getExperimentId() == VARIATION_DEFAULT) saveVariation(
				VARIATION_DEFAULT,
				VARIATION_DEFAULT
			)
		}
	}

	companion object {
		const val VARIATION_DEFAULT = "Défaut"
	}
}
