/*
 * Holds an access token paired with a success or failure status.
 */
package fr.taltanix.tech.api.usr.jwt.model.remote

import androidx.annotation.Keep

@Keep
data class JWTRemote(
    val accessToken: String,
    val status: Status
)
