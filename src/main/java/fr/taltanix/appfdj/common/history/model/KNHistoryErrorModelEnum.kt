/*
 * Error identifiers for the history feature, passed as KNErrorModel ids.
 */
package fr.taltanix.appfdj.common.history.model

import fr.taltanix.appfdj.common.core.model.error.KNErrorModelEnum

enum class KNHistoryErrorModelEnum: KNErrorModelEnum {
    GENERIC,
    MORE_BET,
    HISTORY_BETS
}
