/*
 * Plain data holder for a remote mission config: codes, web URL, mobile URI and an activation
 * flag.
 */
package fr.taltanix.tech.api.service.hasard.config.melriria.model

import androidx.annotation.Keep

@Keep
data class ConfigMissionRemote(
    val code: String,
    val urlWeb: String,
    val uriMobile: String,
    val codeMission: String,
    val shouldActivate: Boolean,
)
