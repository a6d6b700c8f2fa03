/*
 * Shared contract for reading a profit display model from the factories that implement it.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.core.model.common.KNProfitModelProtocol

/**
 * Profit factory
 */
interface KNMineTiaProfitModelFactoryProtocol {
    val mineTiaProfitModel: KNProfitModelProtocol
}
