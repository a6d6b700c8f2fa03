/*
 * Holds an access token string, made serializable through kotlinx.serialization.
 */
package fr.taltanix.appfdj.common.account.bet.data.api

import kotlinx.serialization.Serializable

@Serializable
data class JWTToken(val accessToken: String)
