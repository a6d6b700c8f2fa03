/*
 * Wraps the fdj, pspdv and psel store values each in its own KNDeviceConfigStr inside a KNStores.
 */
package app.catalog.mapper

import fr.taltanix.appfdj.common.core.data.catalog.api.KNDeviceConfigStr
import fr.taltanix.appfdj.common.core.data.catalog.api.KNStores
import app.betting.model.Store

class StoreMapper {
    fun toStores(store: Store): KNStores {
        // Each KNDeviceConfigStr receives its value as its single positional argument.
        return KNStores(
            fdj = KNDeviceConfigStr(
                store.fdj
            ),
            pspdv = KNDeviceConfigStr(
                store.pspdv
            ),
            psel = KNDeviceConfigStr(
                store.psel
            )
        )
    }
}
