/*
 * Read-only contract for a pack grids line, in which the title and the codes label may be absent.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

interface KNBetMultichancesPackGridsModelProtocol {
    val title: String?
    val nbSimpleGridsSuffix: String
    val nbSimpleGridsValue: Int
    val separator: String
    val nbCodesSuffix: String?
    val nbCodesValue: Int
}
