/*
 * Builds tracking proxies for Drupal slices and items, passing every given name through
 * replaceDrupalNameMarker before storing it.
 */
package fr.taltanix.appfdj.common.drupal.data.mapper

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import fr.taltanix.appfdj.common.core.utils.KNDrupalHelperProtocol
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalTrackingProxy

class KNDrupalTrackingMapper(override val di: DI) : KNDrupalTrackingMapperProtocol, DIAware {

    private val drupalHelper: KNDrupalHelperProtocol by instance()

    /**
     * A null slice name gives no proxy; the item name is always the fixed "voir_plus".
     */
    override fun toDrupalActionWithSliceNameTrackingProxy(sliceName: String?): KNDrupalTrackingProxy? = sliceName?.let {
        KNDrupalTrackingProxy(
            sliceName = this.drupalHelper.replaceDrupalNameMarker(it),
            itemName = "voir_plus"
        )
    }

    /**
     * The item name is required and a null one gives no proxy. A missing slice name becomes "NC"
     * and is not passed through the marker replacement.
     */
    override fun toTrackingProxy(sliceName: String?, itemName: String?): KNDrupalTrackingProxy? = itemName
        ?.let {
            KNDrupalTrackingProxy(
                sliceName = sliceName?.let { sliceName -> this.drupalHelper.replaceDrupalNameMarker(sliceName) } ?: "NC",
                itemName = this.drupalHelper.replaceDrupalNameMarker(it)
            )
        }
}
