/*
 * Declares link-action extraction, marker cleanup and name normalisation for CMS strings.
 */
package fr.taltanix.appfdj.common.core.utils

import fr.taltanix.appfdj.common.core.data.common.api.KNLinkEither

interface KNDrupalHelperProtocol {
    fun getAction(action: KNLinkEither): KNDrupalClickActionProxy?
    fun getDeeplinkAction(action: KNLinkEither): String?
    fun cleanupMarkers(str: String?, mentions: Map<String, String> = emptyMap()): String
    fun replaceDrupalNameMarker(str: String): String
    fun replaceDrupalSpecialCharMarker(str: String): String
}
