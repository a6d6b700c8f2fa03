/*
 * Maps enrollment KeyParameters and HeaderText onto the crypto library's CryptoOptions and
 * PromptConfig, copying fields across by name.
 */
package renvilin.mapper

import com.fenrario.renvilin.models.Algorithm
import com.fenrario.renvilin.models.CryptoOptions
import com.fenrario.renvilin.models.KeysSize
import com.fenrario.renvilin.models.PromptConfig
import com.fenrario.renvilin.models.SecurityLevel
import crypto.enrollment.HeaderText
import crypto.enrollment.KeyParameters

/**
 * algorithm, keysSize and minSecurityLevel are strings turned into enums with valueOf. valueOf
 * throws IllegalArgumentException unless a name matches exactly, including case.
 */
internal fun KeyParameters.toCryptoOptions(): CryptoOptions {
    return CryptoOptions(
        algorithm = Algorithm.valueOf(algorithm),
        label = label,
        keysSize = KeysSize.valueOf(keysSize),
        minSecurityLevel = SecurityLevel.valueOf(minSecurityLevel),
        validityDuration = validityDuration,
    )
}

internal fun HeaderText.toPromptConfig(): PromptConfig {
    return PromptConfig(
        title = title,
        subtitle = subtitle,
        description = description,
    )
}
