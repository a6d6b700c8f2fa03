/*
 * Declares the contract for turning an optional draw announce into a full or a shortened date
 * label.
 */
package fr.taltanix.appfdj.common.draws.announce.utils

import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAnnounceProxy

interface KNDrawAnnounceDateHelperProtocol {

    fun getDrawAnnounceDate(drawAnnounce: KNDrawAnnounceProxy?): String

    fun getDrawAnnounceDateShorten(drawAnnounce: KNDrawAnnounceProxy?): String

}
