/*
 * Translates an ESA rejection into the app's RTG error enum by checking rejectReason and, for
 * G123_REJECTED_BY_PAM, also externalCode; branches are tried in order and the first match wins.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.extension

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetRTGErrorEnum
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.esa.KNBetEsaError

/**
 * Returns null rather than a default error, so callers must handle unmapped rejections, for
 * example G123_REJECTED_BY_PAM with TransactionError.99.
 */
fun KNBetEsaError.toKNBetRTGErrorEnum(): KNBetRTGErrorEnum? {
  return when {
    rejectReason == "G2_SYNTAX_ERROR" -> {
      KNBetRTGErrorEnum.INVALID_BODY_REQUEST
    }

    rejectReason == "G15_DUPLICATE_TRANSACTION" -> {
      KNBetRTGErrorEnum.DUPLICATE_TRANSACTION
    }

    rejectReason == "T2_DRAW_BREAK" || rejectReason == "G11_DRAW_BREAK" -> {
      KNBetRTGErrorEnum.DRAW_BREAK
    }

    rejectReason == "G34_DEAD_PRODUCT" || rejectReason == "G14_SERVICE_DISABLED" -> {
      KNBetRTGErrorEnum.GAME_CLOSED
    }

    // A PAM rejection counts as a limit only with TransactionError.14, 15 or 16;
    // TransactionError.23 falls to the next branch instead.
    rejectReason == "G124_MAXIMUM_LIMIT_EXCEEDED" || rejectReason == "G125_MINIMUM_LIMIT_EXCEEDED" || rejectReason == "G126_LIMIT_REACHED" || (rejectReason == "G123_REJECTED_BY_PAM" && (externalCode == "TransactionError.14" || externalCode == "TransactionError.15" || externalCode == "TransactionError.16")) -> {
      KNBetRTGErrorEnum.LIMIT_REACHED
    }

    rejectReason == "G123_REJECTED_BY_PAM" && externalCode == "TransactionError.23" -> {
      KNBetRTGErrorEnum.LIMIT_HAS_NOT_BEEN_DEFINED
    }

    // A funds shortage comes either from its own rejectReason or from a PAM rejection carrying
    // TransactionError.13.
    rejectReason == "G123_INSUFFICIENT_FUNDS" || (rejectReason == "G123_REJECTED_BY_PAM" && externalCode == "TransactionError.13") -> {
      KNBetRTGErrorEnum.NOT_ENOUGH_MONEY
    }

    rejectReason == "T90_INVALID_BOARDS" -> {
      KNBetRTGErrorEnum.CAPPED_GRIDS
    }

    rejectReason == "G37_DAYENDING" -> {
      KNBetRTGErrorEnum.DAYEND
    }

    else -> null
  }
}
