/*
 * Catalog page model made of slices plus legal mention strings.
 */
package fr.taltanix.domain.games.catalog.model

import androidx.annotation.Keep

@Keep
data class Page(val slices: List<Slice>, val legalMentions: List<String>)
