/*
 * Holds a label and a background color as plain strings; @Parcelize generates its parcel code, and
 * both values may be omitted.
 */
package fr.taltanix.appfdj.common.core.data.game.proxy

import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class KNStickerProxy(
        val label: String = "",
        val backgroundColor: String = ""
) : AndroidParcel
