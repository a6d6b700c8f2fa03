/*
 * Three verification levels; NONE is the CryptoOptions default minimum.
 */
package com.fenrario.renvilin.models

enum class SecurityLevel {
    NONE,
    PASSCODE,
    BIOMETRY
}
