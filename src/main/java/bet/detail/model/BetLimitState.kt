package bet.detail.model

/**
 * Detail of [BetLimit] data
 */
enum class BetLimitState {
    /**
     * Declaration order fixes ordinals, so reordering changes ordinal and compareTo results.
     */
    INIT,
    /**
     *  Limit defined by the user
     */
    USER_DEFINED,
    /**
     *  Limit defined by the system
     */
    SYSTEM_DEFINED,
    UNDEFINED,
    DISABLED,
}
