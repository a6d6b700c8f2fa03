/*
 * Two-valued outcome, FAILED or SUCCESS, used as the status of JWTRemote.
 */
package fr.taltanix.tech.api.usr.jwt.model.remote

import androidx.annotation.Keep

@Keep
enum class Status {
    FAILED,
    SUCCESS
}
