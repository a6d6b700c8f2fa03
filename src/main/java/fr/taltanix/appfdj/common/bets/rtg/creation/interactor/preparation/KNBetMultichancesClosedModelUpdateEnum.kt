/*
 * Sections of the closed multichances screen. All three are drawn on init.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

enum class KNBetMultichancesClosedModelUpdateEnum {

    DESCRIPTION,
    MULTICHANCES_PACKS,
    LEGAL_MENTION;

    fun init() = true
}
