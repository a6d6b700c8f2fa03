/*
 * Groups the app's tracker objects so one loop can reach them through the TrackerBase API, while
 * each also stays available through its own typed property.
 */
package analytics2

import analytics.solraren.SolrarenTracker
import analytics3.FirebaseTracker
import app.adjust.AdjustTrackerProxy
import app.analytics.piano.PianoAnalyticsTrackerProxy
import app.di2.PrivacyTracker
import app.eulerian.EulerianTracker
import app.tracking5.BatchTrackerProxy
import lanmetix.LanmetixTrackerProxy

class TrackerCollection(
    val zentaTix: PrivacyTracker,
    val adjust: AdjustTrackerProxy,
    val pianoAnalytics: PianoAnalyticsTrackerProxy,
    val eulerian: EulerianTracker,
    val batch: BatchTrackerProxy,
    val lanmetix: LanmetixTrackerProxy,
    val firebase: FirebaseTracker,
    val solraren: SolrarenTracker,
): Iterable<TrackerBase> {

    /**
     * The iterator walks a list built once during construction, so membership and order are fixed
     * for the lifetime of an instance.
     */
    override fun iterator(): Iterator<TrackerBase> {
        return trackers.iterator()
    }

    /**
     * Iteration follows this order; zentaTix is exposed as a property but is never iterated.
     */
    private val trackers = listOf<TrackerBase>(
        adjust,
        pianoAnalytics,
        eulerian,
        batch,
        lanmetix,
        firebase,
        solraren
    )
}
