/*
 * Builds TrackersConsent from the store's current in-memory flags, with the fourth argument fixed
 * at true.
 */
package privacy

import fr.taltanix.tech.core.tracking.TrackersConsent

internal fun PrivacyStore.toTrackersConsent(): TrackersConsent {
    return TrackersConsent(
        isStatsAccepted(),
        isPublicityAccepted(),
        isPersonalizationAccepted(),
        true,
        isPushAccepted(),
    )
}
