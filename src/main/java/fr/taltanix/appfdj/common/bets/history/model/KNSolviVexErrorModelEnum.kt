package fr.taltanix.appfdj.common.bets.history.model

import fr.taltanix.appfdj.common.core.model.error.KNErrorModelEnum

/**
 * Error keys for bet history. KNSolviVexErrorHelper builds GENERIC and MORE_BET.
 */
enum class KNSolviVexErrorModelEnum : KNErrorModelEnum {
    // Generic errors
    GENERIC,

    // FF
    PLAYSCAN_FF,
    AUTHENTICATION_FF,
    REGISTRATION_FF,
    FAVORITES_FF,
    RETAIL_BETS_FF,

    // Touch errors
    MORE_BET,
    MY_SPACE_BETS,
    MY_SPACE_BETS_AUTHENTICATION_REQUIRED
}
