/*
 * Maps integer codes to named session errors.
 */
package fr.taltanix.appfdj.common.bets.illiko.data.api

enum class KNBetIllikoSessionErrorEnum(val code: Int) {
  NO_SESSION(4);

  companion object {
    /**
     * Linear search that returns null for unknown codes: invoke(4) gives NO_SESSION, invoke(5)
     * null.
     */
    operator fun invoke(rawValue: Int) = KNBetIllikoSessionErrorEnum.values().firstOrNull { it.code == rawValue }
  }
}
