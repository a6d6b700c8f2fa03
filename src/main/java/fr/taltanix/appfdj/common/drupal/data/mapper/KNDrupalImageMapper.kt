/*
 * Builds one image proxy from up to four optional media. Each slot takes one format or URI of one
 * medium, with an empty string when the medium or format is absent.
 */
package fr.taltanix.appfdj.common.drupal.data.mapper

import fr.taltanix.appfdj.common.core.data.common.proxy.KNImageProxy
import fr.taltanix.appfdj.common.core.data.game.api.KNEditorialTypeEnum
import fr.taltanix.appfdj.common.core.data.game.api.KNMedia

class KNDrupalImageMapper : KNDrupalImageMapperProtocol {

    override fun toImageProxy(
        background: KNMedia?,
        thumbnail: KNMedia?,
        game: KNMedia?,
        category: KNMedia?
    ): KNImageProxy {
        // Only logoUri and videoUri can end up null. Logos prefer uri over imageUri, so a category
        // with only imageUri gets that value, and one with neither gets an empty string.
        return KNImageProxy(
            backgroundFatUri = background?.formats?.fat ?: "",
            backgroundXLargeUri = background?.formats?.xlarge ?: "",
            backgroundLargeUri = background?.formats?.large ?: "",
            backgroundSquareUri = background?.formats?.square ?: "",
            thumbnailUri = thumbnail?.formats?.large ?: "",
            logoUri = game?.uri ?: game?.imageUri,
            categoryLogoUri = category?.uri ?: category?.imageUri ?: "",
            // The background URI is used as video only when the background is a video
            videoUri = (background?.takeIf { it.type == KNEditorialTypeEnum.VIDEO }?.uri)
        )
    }
}
