/*
 * Contract that turns a KNDaldeRelProxy into its game sheet model.
 */
package fr.taltanix.appfdj.common.games.sheet.model

import fr.taltanix.appfdj.common.games.sheet.data.proxy.KNDaldeRelProxy

interface KNDaldeRelModelFactoryProtocol {

    //region - methods

    fun getDaldeRelModel(proxy: KNDaldeRelProxy): KNDaldeRelModelProtocol

    //endregion
}
