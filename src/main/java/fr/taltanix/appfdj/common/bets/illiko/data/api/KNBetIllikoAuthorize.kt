/*
 * Four required strings that kotlinx.serialization reads and writes as one authorization payload.
 */
package fr.taltanix.appfdj.common.bets.illiko.data.api

import kotlinx.serialization.Serializable

@Serializable
data class KNBetIllikoAuthorize(
  val target: String,
  val lottery: String,
  val code: String,
  val state: String,
)
