/*
 * Maps an HTTP status and an optional error body to a result. Any 2xx status is success, 401 is an
 * authentication-required failure with a session-expired message, and every other code is an API
 * failure carrying the same error body.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetException
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetError
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNResult

fun manageMineTiaResponse(
  httpCode: Int,
  betError: KNBetError?
): KNResult<Unit, KNBetException.KNMineTiaException> {
  return if (httpCode in 200 until 300) KNResult.success(Unit) else if (httpCode == 401) KNResult.failure(
    KNBetException.KNMineTiaException(
      "Session expirée", betError,
      failureType = KNFailureTypeEnum.AUTHENTICATION_REQUIRED
    )
  ) else KNResult.failure(KNBetException.KNMineTiaException(betError = betError, failureType = KNFailureTypeEnum.API))
}
