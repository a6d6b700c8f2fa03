/*
 * Assembles the tracking stack in an order the parameters impose. The privacy store comes first
 * and goes into the batch tracker proxy. The individual trackers are then grouped by
 * provideTrackers into a TrackerCollection. provideTrackingManager needs that collection and the
 * privacy store to build the TrackingProvider. The privacy tracker is passed to provideTrackers
 * and also to the PrivacyStore.
 */
package analytics2

import android.content.Context
import android.content.SharedPreferences
import analytics.solraren.SolrarenTracker
import analytics3.FirebaseTracker
import androidx.lifecycle.LiveData
import app.adjust.AdjustTrackerProxy
import app.analytics.piano.PianoAnalyticsTrackerProxy
import app.di2.PrivacyTracker
import app.eulerian.EulerianTracker
import app.tracking5.BatchTrackerProxy
import buildconfig.BuildConfig
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.tech.core.tracking.TrackingProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import lanmetix.LanmetixTrackerProxy
import privacy.PrivacyStore

/**
 * Provides the tracking objects of the app's graph; each call builds a new instance.
 */
class TrackingModule {

    /**
     * Each tracker goes into its own named field of the collection. The privacy tracker is stored
     * under zentaTix.
     */
    fun provideTrackers(
        privacyTracker: PrivacyTracker,
        adjustTrackerProxy: AdjustTrackerProxy,
        pianoAnalyticsTrackerProxy: PianoAnalyticsTrackerProxy,
        eulerianTracker: EulerianTracker,
        batchTrackerProxy: BatchTrackerProxy,
        lanmetixTrackerProxy: LanmetixTrackerProxy,
        firebaseTracker: FirebaseTracker,
        solrarenTracker: SolrarenTracker,
    ) = TrackerCollection(
        zentaTix = privacyTracker,
        adjust = adjustTrackerProxy,
        pianoAnalytics = pianoAnalyticsTrackerProxy,
        eulerian = eulerianTracker,
        batch = batchTrackerProxy,
        lanmetix = lanmetixTrackerProxy,
        firebase = firebaseTracker,
        solraren = solrarenTracker,
    )

    /**
     * Pairs the app's shared preferences with the privacy tracker in one PrivacyStore.
     * provideBatchTracker and provideTrackingManager both take that store.
     */
    fun providePrivacyDataSource(sharedPreferences: SharedPreferences, privacyTracker: PrivacyTracker) =
        PrivacyStore(sharedPreferences, privacyTracker)

    /**
     * userConnected tells the push tracker whether a user is signed in.
     */
    fun provideBatchTracker(
        context: Context,
        privacyStore: PrivacyStore,
        userConnected: LiveData<Boolean>,
        buildConfig: BuildConfig,
    ) = BatchTrackerProxy(context, privacyStore, userConnected, buildConfig)

    /**
     * Builds one TrackingProvider from the tracker collection, the privacy store and the analytics
     * config. It also takes the coroutine scope, dispatchers, JSON instance and context it is
     * given.
     */
    fun provideTrackingManager(
        context: Context,
        scope: CoroutineScope,
        dispatchers: CoroutineDispatchers,
        privacyStore: PrivacyStore,
        json: Json,
        trackers: TrackerCollection,
        analyticsConfig: AnalyticsConfig,
    ) = TrackingProvider(context, scope, dispatchers, privacyStore, json, trackers, analyticsConfig)
}
