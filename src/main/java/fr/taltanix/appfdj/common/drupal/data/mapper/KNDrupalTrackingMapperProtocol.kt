/*
 * Declares how tracking proxies are built; sliceName defaults to null, which the implementation
 * turns into "NC".
 */
package fr.taltanix.appfdj.common.drupal.data.mapper

import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalTrackingProxy

interface KNDrupalTrackingMapperProtocol {

    fun toDrupalActionWithSliceNameTrackingProxy(sliceName: String?): KNDrupalTrackingProxy?

    fun toTrackingProxy(sliceName: String? = null, itemName: String?): KNDrupalTrackingProxy?
}
