/*
 * Immutable holder for a gauge's start, current and end levels as whole numbers.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

data class KNBetGaugeLevelModel(
    override val betGaugeLevelStart: Int, override val betGaugeLevelCurrent: Int, override val betGaugeLevelEnd: Int
) : KNBetGaugeLevelModelProtocol
