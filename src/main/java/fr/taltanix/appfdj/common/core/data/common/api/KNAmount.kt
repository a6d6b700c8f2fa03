/*
 * Serializable, parcelable amount whose currency defaults to EUR and is private, so only the
 * nullable value can be read from outside.
 */
package fr.taltanix.appfdj.common.core.data.common.api

import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class KNAmount(
    private val currency: String = "EUR",
    val value: Long? = null
): AndroidParcel
