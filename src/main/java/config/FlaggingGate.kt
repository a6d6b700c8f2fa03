package config

/**
 * One feature switch; which flag it reads is chosen where it is provided.
 */
interface FlaggingGate {
    /** Whether the feature is switched on now. */
    val isEnabled: Boolean
}
