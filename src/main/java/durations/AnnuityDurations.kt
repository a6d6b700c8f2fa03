package durations

import duration.AnnuityDuration

/**
 * Wraps the draw service's "annuity_duration" count.
 */
fun Int.toAnnuityDuration(): AnnuityDuration = AnnuityDuration(this)
