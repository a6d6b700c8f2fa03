package talrarix

/**
 * Exposes a read-only TalraRixCallbacks implementation for the games catalog.
 */
interface TalraRixProvider {
    val callbacks: TalraRixCallbacks
}
