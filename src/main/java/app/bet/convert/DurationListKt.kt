/*
 * Reads the active bet duration, the one both enabled and selected, as a count or as an unlimited
 * flag.
 */
package app.bet.convert

import fr.taltanix.domain.bet.data.model.bet.Duration

fun List<Duration>.duration(): Int {
    // single throws unless exactly one entry is enabled and selected; an Unlimited entry then
    // counts as one.
    val activeDuration = single { it.isEnabled && it.isSelected }
    return when (activeDuration) {
        is Duration.Classic   -> activeDuration.value
        is Duration.Unlimited -> 1
    }
}

fun List<Duration>.isUnlimited(): Boolean {
    val unlimitedDuration = filterIsInstance<Duration.Unlimited>().firstOrNull()
    return unlimitedDuration?.let { it.isEnabled && it.isSelected } ?: false
}
