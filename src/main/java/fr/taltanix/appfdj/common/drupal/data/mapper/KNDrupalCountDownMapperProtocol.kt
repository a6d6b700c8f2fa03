/*
 * Declares the two countdown mappings. endDate defaults to null, so callers may omit it, and the
 * V2 mapping is declared nullable.
 */
package fr.taltanix.appfdj.common.drupal.data.mapper

import fr.taltanix.appfdj.common.core.data.common.api.KNCountDown
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCountDownProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCountDownProxyV2

import com.soywiz.klock.DateTime

interface KNDrupalCountDownMapperProtocol {
    fun toCountDownProxy(countDown: KNCountDown, endDate: DateTime? = null) : KNDrupalCountDownProxy?
    fun toCountDownProxyV2(countDown: KNCountDown) : KNDrupalCountDownProxyV2?
}
