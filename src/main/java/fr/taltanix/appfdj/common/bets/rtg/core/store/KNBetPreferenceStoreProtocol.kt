/*
 * Contract for getting, updating and resetting the bet preference.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.store

import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum

interface KNBetPreferenceStoreProtocol {
    fun getBetPreference(): KNBetPreferenceEnum
    fun updateBetPreference(betPreference: KNBetPreferenceEnum)
    /**
     * Puts the preference back to its default value.
     */
    fun clear()
}
