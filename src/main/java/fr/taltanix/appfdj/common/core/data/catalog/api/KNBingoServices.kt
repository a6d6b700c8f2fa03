/*
 * Holds seven optional string entries that kotlinx.serialization can decode and Parcelize can
 * write to an Android Parcel.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload without some keys still decodes, leaving those fields
 * null.
 */
@Serializable
@Parcelize
data class KNBingoServices(
    val playRoom: String? = null,
    val replayDraw: String? = null,
    val details: String? = null,
    val config: String? = null,
    val lobby: String? = null,
    val roomDetails: String? = null,
    val winners: String? = null,
) : AndroidParcel
