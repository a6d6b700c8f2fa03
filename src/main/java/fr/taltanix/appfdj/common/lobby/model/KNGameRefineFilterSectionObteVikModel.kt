/*
 * Holds an amount, its suffix and a refresh duration in milliseconds, all private. The marker
 * protocol exposes none of them, yet data-class equality and copy still use all three.
 */
package fr.taltanix.appfdj.common.lobby.model

data class KNGameRefineFilterSectionObteVikModel(private val _gameRefineFilterSectionObteVikAmount: Float,
                                                       private val _gameRefineFilterSectionObteVikAmountSuffix: String,
                                                       private val _gameRefineFilterSectionObteVikRefreshDurationMs: Long) : KNGameRefineFilterSectionObteVikModelProtocol
