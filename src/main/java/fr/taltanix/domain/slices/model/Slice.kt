package fr.taltanix.domain.slices.model

import androidx.annotation.Keep

/**
 * Sealed, so subclasses stay in this package and module.
 */
@Keep
sealed class Slice(
    open val variantID: String,
)
