/*
 * Wraps the Lanmetix SDK as a tracker. start() creates the client only when personalization and
 * statistics consent are both given and the remote SdkLanmetix flag is on, then registers a
 * readiness handler. On success, onClientReady configures the client and stores a
 * LanmetixReadyCallback, and that non-null readyCallback is the readiness flag checked by
 * setUserId, getActiveFeatures2, isFeatureEnabled and trackGoal. Before then, or after a timeout
 * or failed creation, these return false or empty or do nothing. SDK errors are logged and some
 * are sent to Piano as "erreur Lanmetix - method - error".
 */
package lanmetix

import analytics2.LocalStorageScript
import analytics2.TrackerBase
import android.content.Context
import app.analytics.piano.PianoAnalyticsTrackerProxy
import app.betting.model.FeatureFlag2
import app.catalog.RemoteConfig
import logging.AppLogger
import app.url.HostNormalizer
import app.util.GetVisitorCodeUseCase
import app.webview2.WebViewBridge
import buildconfig.BuildConfig
import com.lanmetix.LanmetixClient
import com.lanmetix.LanmetixException
import experiment.storage.ExperimentPreferences
import ik.b_2
import java.util.concurrent.TimeoutException
import privacy.PrivacyStore
import tk.j_2

class LanmetixTrackerProxy(
	private val context: Context,
	private val privacyDataSource: PrivacyStore,
	private val experimentUseCase: ExperimentPreferences,
	private val clientBuilder: LanmetixClientBuilder,
	private val buildConfig: BuildConfig,
	private val analyticsTracker: PianoAnalyticsTrackerProxy,
	private val featureFlippingRepository: RemoteConfig,
	private val visitorCodeUseCase: GetVisitorCodeUseCase
) : TrackerBase() {

	/**
	 * Set only when createClient succeeds; the methods here read it only after isReady() is true,
	 * which avoids reading it before it is set.
	 */
	lateinit var lanmetixClient: LanmetixClient
	private var readyCallback: LanmetixReadyCallback? = null

	/**
	 * Passes three b_2 entries to the client: key 11 with the normalized host (skipped when
	 * normalization gives null), key 7 with "Android" and key 9 with the app version.
	 */
	private fun configureClient(client: LanmetixClient) {
		client.apply {
			HostNormalizer.normalize(buildConfig.host2)?.let {
				d(b_2(11, it))
			}
			d(b_2(7, "Android"))
			d(b_2(9, buildConfig.appVersion))
		}
	}

	/**
	 * Turns any Exception from the action into null; the three known Lanmetix exceptions are also
	 * reported to Piano under "getFeatureVariationKey", while others are only logged.
	 */
	private fun <T> invokeSafely(action: () -> T?): T? {
		return try {
			action()
		} catch (e: LanmetixException.SDKNotReady) {
			reportError("getFeatureVariationKey", "SDKNotReady")
			AppLogger.logger.withTag("LanmetixTrackerProxy")
				.debug("Exception SDKNotReady: ${e.message}")
			null
		} catch (e: LanmetixException.FeatureNotFound) {
			reportError("getFeatureVariationKey", "FeatureNotFound")
			AppLogger.logger.withTag("LanmetixTrackerProxy")
				.debug("Exception FeatureNotFound: ${e.message}")
			null
		} catch (e: LanmetixException.FeatureEnvironmentDisabled) {
			reportError("getFeatureVariationKey", "FeatureEnvironmentDisabled")
			AppLogger.logger.withTag("LanmetixTrackerProxy")
				.debug("Exception FeatureEnvironmentDisabled: ${e.message}")
			null
		} catch (e: Exception) {
			AppLogger.logger.withTag("LanmetixTrackerProxy")
				.debug("Erreur lors de l'appel de getFeatureVariationKey de Lanmetix: ${e.message}")
			null
		}
	}

	/**
	 * Only SiteCodeIsEmpty and VisitorCodeInvalid reach Piano, the latter reported as
	 * "VisitorCodeNotValid"; any other creation error is only logged.
	 */
	private fun logCreateError(exception: Exception) {
		when (exception) {
			is LanmetixException.SiteCodeIsEmpty -> {
				reportError("create", "SiteCodeIsEmpty")
				AppLogger.logger.withTag("LanmetixTrackerProxy")
					.debug("Exception SiteCodeIsEmpty: ${exception.message}")
			}

			is LanmetixException.VisitorCodeInvalid -> {
				reportError("create", "VisitorCodeNotValid")
				AppLogger.logger.withTag("LanmetixTrackerProxy")
					.debug("Exception VisitorCodeNotValid: ${exception.message}")
			}

			else -> AppLogger.logger.withTag("LanmetixTrackerProxy")
				.debug("Erreur lors de l'initialisation du SDK Lanmetix: ${exception.message}")
		}
	}

	private fun onClientReady(
		lanmetixClient: LanmetixClient,
		result: j_2<Boolean, TimeoutException>,
	) {
		val callback = LanmetixReadyCallback(lanmetixClient, experimentUseCase, analyticsTracker)

		// A non-null exception means the SDK did not become ready in time
		if (result.a() != null) {
			// The callback handles the timeout; readyCallback stays null.
			callback.onTimeout()
			reportError("runWhenReady", "TimeoutException")
			return
		}

		// Configuration and the A/B report both happen before readyCallback is set, so isReady()
		// stays false until they are done.
		lanmetixClient.apply {
			c(true)
			configureClient(this)
		}

		callback.reportFeatureVariations()
		readyCallback = callback
	}

	private fun initClient() {
		try {
			val client = clientBuilder.createClient()
			client.h { result -> onClientReady(client, result) }
			// Skipped when createClient throws, leaving lanmetixClient and readyCallback as they
			// were.
			lanmetixClient = client

		} catch (e: Exception) {
			logCreateError(e)
		}
	}

	private fun isReady() = readyCallback != null

	private fun reportError(methodName: String, errorName: String) {
		analyticsTracker.sendErrorMessage("erreur Lanmetix - $methodName - $errorName")
	}

	/**
	 * The visitor code is null unless consent and the feature flag both hold, so the built
	 * lanmetixVisitorCode script carries no code otherwise.
	 */
	override val name: String get() {
		val visitorCode = when {
			canTrack() && isFeatureFlippingEnabled() -> visitorCodeUseCase.execute()
			else -> null
		}
		return LocalStorageScript.buildLocalStorageScript("lanmetixVisitorCode", visitorCode)
	}

	override fun onAppStart(runner: WebViewBridge) {
		super.onAppStart(runner)
		runner.evaluateJavascript2(name)
	}

	override fun start() {
		when {
			// Clearing readyCallback turns the guarded methods into no-ops without touching any
			// existing client.
			canTrack() && isFeatureFlippingEnabled() -> initClient()
			else -> readyCallback = null
		}
	}

	fun setUserId(userId: String) {
		if (!isReady()) return
		lanmetixClient.apply {
			d(b_2(0, userId))
			flush()
		}
	}

	fun getActiveFeatures2(): Map<String, sk.b_2> {
		if (!isReady()) return emptyMap()

		return lanmetixClient.getActiveFeatures()
	}

	fun isFeatureEnabled(featureKey: String): Boolean {
		if (!isReady()) {
			return false
		}
		// Compares in lower case, so "ON" or "On" gives true, while "off", any other key, or null
		// from invokeSafely gives false.
		return invokeSafely { lanmetixClient.getFeatureVariationKey(featureKey) }?.lowercase() == VARIATION_ON
	}

	fun isFeatureFlippingEnabled() =
		featureFlippingRepository.isEnabled(FeatureFlag2.SdkFlag.SdkLanmetix)

	fun canTrack() = privacyDataSource.isPersonalizationAccepted() && privacyDataSource.isStatsAccepted()

	fun trackGoal(goalID: Int, revenue: Float? = null, data: Map<Int, String>? = null) {
		if (isReady().not()) return
		lanmetixClient.apply {
			// Each data entry is passed as b_2(key, value) before the goal call; a null map skips
			// this, and a null revenue picks g over i.
			data?.entries?.map {
				d(b_2(it.key, it.value))
			}
			when (revenue) {
				null -> g(goalID)
				else -> i(goalID, revenue)
			}
		}
	}

	companion object {
		const val VARIATION_ON = "on"
	}
}
