package fr.taltanix.appfdj.common.drupal.data.mapper

import fr.taltanix.appfdj.common.core.data.common.api.KNSlice
import fr.taltanix.appfdj.common.drupal.data.api.KNWinners
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy

/**
 * Mapper for KNSlice data
 */
interface KNDrupalBannerMapperProtocol {

    /**
     * Build select banner depending on [slice] and possible [winners]
     * @param [slice] for sharing status and banner
     * @param [winners] optional param for lucky store banner winners update
     * @return [KNDrupalItemProxy] for drupal vertical selection
     */
    fun toBannerProxy(slice: KNSlice, winners: List<KNWinners>? = null): KNDrupalItemProxy?

}
