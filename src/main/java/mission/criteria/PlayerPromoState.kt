package mission.criteria

/**
 * Where the player stands in a promotion: still to be activated, in progress, or terminated.
 */
enum class PlayerPromoState {
    TO_BE_ACTIVATED,
    IN_PROGRESS,
    TERMINATED,
}
