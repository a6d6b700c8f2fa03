/*
 * Contract for anything that supplies a single KNMineTiaCodesModelProtocol.
 */
package fr.taltanix.appfdj.common.bets.details.model

internal interface KNMineTiaCodesModelFactoryProtocol {
    val mineTiaCodesModel: KNMineTiaCodesModelProtocol
}
