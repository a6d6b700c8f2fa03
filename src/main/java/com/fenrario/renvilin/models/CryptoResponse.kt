/*
 * Holds a public key encoded as a string, together with its Algorithm.
 */
package com.fenrario.renvilin.models

data class CryptoResponse(
    val publicKey: String,
    val algorithm: Algorithm,
)
