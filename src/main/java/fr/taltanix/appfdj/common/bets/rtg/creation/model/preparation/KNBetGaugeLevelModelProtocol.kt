/*
 * Read-only view of a gauge's start, current and end level values.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

interface KNBetGaugeLevelModelProtocol {
    val betGaugeLevelStart: Int
    val betGaugeLevelCurrent: Int
    val betGaugeLevelEnd: Int
}
