package fr.taltanix.domain.slices.model

import androidx.annotation.Keep

/**
 * Base of the page slices (banners and carousels of banner2); a when over it needs an else branch.
 */
@Keep
abstract class Slice(
    open val variantID: String?,
)
