/*
 * Bet modes keyed by a string id; KNBetModeEnum(raw) returns the matching mode, or null when no id
 * matches.
 */
package fr.taltanix.appfdj.common.core.data.game

/**
 * Types of Mode Bet
 */
enum class KNBetModeEnum(val id: String) {
    CLASSIC("classic"),
    SPEEDY("speedy"),
    MULTI_CHANCES("multichances"),
    FAVORITES("favorites");

    companion object {
        operator fun invoke(rawValue: String): KNBetModeEnum? = values().find { it.id == rawValue }
    }
}
