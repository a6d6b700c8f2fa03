/*
 * Immutable holder for one code interval, with equality derived from all four fields.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

data class KNBetCodesIntervalModel(override val fromPrefix: String, override val from: String, override val toPrefix: String, override val to: String) : KNBetCodesIntervalModelProtocol
