/*
 * Key settings; only label and keysSize lack defaults, while algorithm defaults to EC.
 */
package com.fenrario.renvilin.models

data class CryptoOptions(
    val label: String,
    val algorithm: Algorithm = Algorithm.EC,
    val keysSize: KeysSize,
    val minSecurityLevel: SecurityLevel = SecurityLevel.NONE,
    val validityDuration: Int = 60,
)
