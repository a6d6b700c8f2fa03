/*
 * Page of slices with legal notices read from the legalnotices_info key; both default to null when
 * absent.
 */
package fr.taltanix.appfdj.common.core.data.common.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNPage(
    val slices: List<KNSlice>? = null,
    @SerialName("legalnotices_info")
    val legalNotices: KNLegalNoticeEither? = null
)
