/*
 * Every medium defaults to null, so callers can pass only the media they have as named arguments.
 */
package fr.taltanix.appfdj.common.drupal.data.mapper

import fr.taltanix.appfdj.common.core.data.common.proxy.KNImageProxy
import fr.taltanix.appfdj.common.core.data.game.api.KNMedia

interface KNDrupalImageMapperProtocol {
    fun toImageProxy(
        background: KNMedia? = null,
        thumbnail: KNMedia? = null,
        game: KNMedia? = null,
        category: KNMedia? = null
    ) : KNImageProxy
}
