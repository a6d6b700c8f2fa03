/*
 * Wraps a single category code string from a promotion response.
 */
package fr.taltanix.tech.api.melriria.mypromotions.model

import androidx.annotation.Keep

@Keep
data class CategoryRemote(
    val code: String
)
