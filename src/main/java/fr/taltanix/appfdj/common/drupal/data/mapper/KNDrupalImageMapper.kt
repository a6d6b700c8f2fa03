package fr.taltanix.appfdj.common.drupal.data.mapper

import fr.taltanix.appfdj.common.core.data.common.proxy.KNImageProxy
import fr.taltanix.appfdj.common.core.data.game.api.KNEditorialTypeEnum
import fr.taltanix.appfdj.common.core.data.game.api.KNMedia

class KNDrupalImageMapper : KNDrupalImageMapperProtocol {

    /**
     * For game and category media, uri is preferred over imageUri.
     */
    override fun toImageProxy(
        background: KNMedia?,
        thumbnail: KNMedia?,
        game: KNMedia?,
        category: KNMedia?
    ): KNImageProxy {
        // Every field falls back to an empty string except gameImage and popupVideoUri, which stay
        // null when absent.
        return KNImageProxy(
            imageBackground = background?.formats?.fat ?: "",
            imageBackgroundXLarge = background?.formats?.xlarge ?: "",
            imageBackgroundLarge = background?.formats?.large ?: "",
            imageBackgroundSquare = background?.formats?.square ?: "",
            imageThumbnail = thumbnail?.formats?.large ?: "",
            gameImage = game?.uri ?: game?.imageUri,
            gameCardImage = category?.uri ?: category?.imageUri ?: "",
            // The background URI is used as video only when the background is a video
            popupVideoUri = (background?.takeIf { it.type == KNEditorialTypeEnum.VIDEO }?.uri)
        )
    }
}
