/*
 * Lists the error ids KNBetErrorHelper assigns, as KNErrorModelEnum values. Several helper entries
 * share one constant, such as GAME_CLOSED for three game-availability errors, so an id alone may
 * not identify the message.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model

import fr.taltanix.appfdj.common.core.model.error.KNErrorModelEnum

enum class KNBetErrorModelEnum : KNErrorModelEnum {
    GENERIC,
    GAME_CLOSED,
    GAME_FEATURE_FLIPPED,
    BET_PREFERENCE_FEATURE_FLIPPED,
    CONFIG,
    MULTICHANCES_CONFIG,
    FLASH,
    LAST_BET,
    BET,
    GAME_UNAVAILABLE,
    DRAW_BREAK,
    ABO_PLUS_REGISTERED,
    ABO_PLUS_CLOSED,
    AUTHENTICATION_REQUIRED,
    AUTHENTICATION_FF,
    MULTICHANCES_CLOSED,
    ACCOUNT_BLOCKED,
    CONFIGURE_LIMIT,
    LIMIT_REACHED,
    CREDIT,
    GAME_OPTIONS,
    CAPPED_GRIDS,
    DAYEND,
    VALIDATION_IN_PROGRESS,
    PENDING_GAME,
    PENDING_GAME_SECURITY
}
