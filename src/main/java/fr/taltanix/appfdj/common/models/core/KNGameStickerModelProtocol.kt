/*
 * Sticker contract: a label and a background color, both non-null strings.
 */
package fr.taltanix.appfdj.common.models.core

interface KNGameStickerModelProtocol {
    val gameStickerLabel: String
    val gameStickerBackgroundColor: String
}
