/*
 * Maps integer error codes to named enum entries, with large negative codes and small positive
 * codes held in one enum. Lookup from a raw code goes through the companion's invoke operator.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

enum class KNBetRTGErrorEnum(val code: Int) {
    INVALID_BODY_REQUEST(-6666),
    DUPLICATE_TRANSACTION(-7777),
    INVALID_TOKEN(-8888),
    DAYEND(-9999),
    GAME_CLOSED(2),
    GAME_SUSPENDED(3),
    NOT_ENOUGH_MONEY(7),
    LIMIT_MAX_VALUE_EXCEEDED(8),
    LIMIT_MIN_VALUE_EXCEEDED(9),
    CANNOT_RELAX_LIMIT_MAX_COMP_PIW(10),
    USER_BUYIN_LIMIT_EXCEEDED(12),
    USER_ACTIVE_BLOCKING(14),
    USER_NOT_CONFIRMED(15),
    EXISTING_SUBSCRIPTION(16),
    LIMIT_REACHED(17),
    CAPPED_GRIDS(18),
    DRAW_BREAK(19),
    LIMIT_HAS_NOT_BEEN_DEFINED(22),
    SUBSCRIPTION_CLOSED(26),
    INVALID_PACK_BET(27),
    BET_NOT_FOUND(29),
    ;

    companion object {
        /**
         * KNBetRTGErrorEnum(7) returns NOT_ENOUGH_MONEY, and a code with no entry, such as 1,
         * returns null instead of throwing.
         */
        operator fun invoke(rawValue: Int) = KNBetRTGErrorEnum.entries.firstOrNull { it.code == rawValue }
    }
}
