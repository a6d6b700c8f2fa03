/*
 * Holds the current bet preference in an AtomicReference. It starts at ONLINE, and clear sets it
 * back to ONLINE.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.store

import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum

import java.util.concurrent.atomic.AtomicReference

class KNBetPreferenceStore(
    mode: KNBetModeEnum
) : KNBetPreferenceStoreProtocol {

    /**
     * Both clear and the initial value use ONLINE, so a cleared store reads the same as a new one.
     */
    private val preference = AtomicReference(KNBetPreferenceEnum.ONLINE)

    override fun clear() {
        preference.set(KNBetPreferenceEnum.ONLINE)
    }

    override fun getBetPreference(): KNBetPreferenceEnum = preference.get()

    override fun updateBetPreference(betPreference: KNBetPreferenceEnum) {
        preference.set(betPreference)
    }
}
