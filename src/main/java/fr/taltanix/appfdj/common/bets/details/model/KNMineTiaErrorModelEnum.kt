/*
 * Error identifiers for this area, with GENERIC as the sole value.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.core.model.error.KNErrorModelEnum

enum class KNMineTiaErrorModelEnum : KNErrorModelEnum {
    GENERIC
}
