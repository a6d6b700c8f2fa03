package fr.taltanix.appfdj.common.drupal.data.mapper

import fr.taltanix.appfdj.common.core.data.common.api.KNSlice
import fr.taltanix.appfdj.common.core.data.common.mapper.KNMapperProtocol
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.drupal.data.KNDrupalMapperException
import fr.taltanix.appfdj.common.drupal.data.api.KNRoomDetails
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy

/**
 * Interface of a mapper mapping [KNSlice] and all his properties
 * into list of carousel
 */
interface KNDrupalCarouselMapperProtocol : KNMapperProtocol {

    /**
     * Mapping d'un carousel (Classic) vers son proxy associé
     * @param carousel la response dto du carousel
     * @return the proxy response wrapped in [KNResult]
     */
    @JvmSuppressWildcards
    fun toCarouselProxy(
        carousel: KNSlice,
        roomDetails: List<KNRoomDetails> = emptyList()
    ): KNResult<KNDrupalItemProxy.KNDrupalCarouselProxy.KNDrupalClassicCarouselProxy, KNDrupalMapperException.KNCarouselException>

    /**
     * Mapping d'un carousel type Widget vers son proxy associé
     * @param carousel le carousel à mapper
     * @param roomDetails la liste des widgets
     * @return the proxy response wrapped in [KNResult]
     */
    fun toCarouselWidgetProxy(
        carousel: KNSlice,
        roomDetails: List<KNRoomDetails>
    ): KNResult<KNDrupalItemProxy.KNDrupalCarouselProxy.KNDrupalWidgetCarouselProxy, KNDrupalMapperException.KNCarouselException>
}
