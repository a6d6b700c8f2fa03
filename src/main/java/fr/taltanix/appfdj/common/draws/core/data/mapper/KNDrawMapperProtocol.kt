/*
 * Contract for turning one raw draw result into its display proxy, resolved through Kodein.
 */
package fr.taltanix.appfdj.common.draws.core.data.mapper

import fr.taltanix.appfdj.common.draws.core.data.api.sto.KNDrawResult
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawResultProxy

interface KNDrawMapperProtocol {
    fun toDrawProxy(drawResult: KNDrawResult): KNDrawResultProxy
}
