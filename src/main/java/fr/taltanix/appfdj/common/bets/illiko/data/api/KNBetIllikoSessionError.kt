/*
 * Serializable error body whose code defaults to an empty string when the field is missing.
 */
package fr.taltanix.appfdj.common.bets.illiko.data.api

import kotlinx.serialization.Serializable

@Serializable
data class KNBetIllikoSessionError(
  val code: String? = ""
)
