/*
 * Holds one kind of draw result together with its numbers, which are kept as strings.
 */
package fr.taltanix.tech.api.draw.info.common.model

import androidx.annotation.Keep

@Keep
data class Result(
    val type: ResultType,
    val numbers: List<String>,
)
