/*
 * Exposes a sticker proxy's label and background color, reading through to the proxy on every
 * access.
 */
package fr.taltanix.appfdj.common.models.core

import fr.taltanix.appfdj.common.core.data.game.proxy.KNStickerProxy

class KNGameStickerModel(private val sticker: KNStickerProxy) : KNGameStickerModelProtocol {
    override val gameStickerLabel: String
        get() = sticker.label
    override val gameStickerBackgroundColor: String
        get() = sticker.backgroundColor
}
