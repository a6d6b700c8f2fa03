/*
 * Contract for one code range: a start and an end, each with leading text.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

interface KNBetCodesIntervalModelProtocol {
    val fromPrefix: String
    val from: String
    val toPrefix: String
    val to: String
}
