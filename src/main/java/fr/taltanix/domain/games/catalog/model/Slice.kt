/*
 * Sealed base type for the slices held by a catalog Page.
 */
package fr.taltanix.domain.games.catalog.model

import androidx.annotation.Keep

@Keep
sealed class Slice
