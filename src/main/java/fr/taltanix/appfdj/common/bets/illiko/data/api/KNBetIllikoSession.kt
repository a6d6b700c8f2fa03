/*
 * Serializable holder for one required state string; decoding fails without it.
 */
package fr.taltanix.appfdj.common.bets.illiko.data.api

import kotlinx.serialization.Serializable

@Serializable
data class KNBetIllikoSession(val state: String)
