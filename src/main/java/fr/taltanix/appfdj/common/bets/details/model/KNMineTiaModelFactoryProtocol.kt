/*
 * Contract for turning a KNMineTiaProxy into a bet-detail model, implemented by
 * KNMineTiaModelFactory.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaProxy

public interface KNMineTiaModelFactoryProtocol {
    fun getMineTiaModel(proxy: KNMineTiaProxy): KNMineTiaModelProtocol
}
