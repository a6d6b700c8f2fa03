/*
 * Holds a key value and its algorithm as two non-null strings.
 */
package com.fenrario.renvilin.models.requests

internal data class PublicKeyRequest(
    val value: String,
    val algorithm: String
)
