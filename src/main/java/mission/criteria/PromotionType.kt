package mission.criteria

/**
 * Kind of a promotion: a mission, a plain promotion, a lucky-hours one (with time slots) or a TAS.
 */
enum class PromotionType {
    MISSION,
    PROMOTION,
    PROMOTION_LUCKY_HOURS,
    PROMOTION_TAS,
}
