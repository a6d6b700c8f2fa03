/*
 * Pairs an identityId with a deviceId, both held as plain strings.
 */
package com.fenrario.renvilin.models

data class Identity(
    val identityId: String,
    val deviceId: String,
)
