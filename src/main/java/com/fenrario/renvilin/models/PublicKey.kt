/*
 * Public key string whose algorithm is a plain String, not the Algorithm enum.
 */
package com.fenrario.renvilin.models

data class PublicKey(
    val value: String,
    val algorithm: String,
)
