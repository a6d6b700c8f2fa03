/*
 * Callback contract through which the handling of a KNDaldeRelAction reports its outcome. init
 * delivers the sheet model with an optional draw announce model. Each goTo method carries the
 * arguments that one destination needs, and error hands back the failing action together with its
 * error model.
 */
package fr.taltanix.appfdj.common.games.sheet.interactor

import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.error.KNErrorModelProtocol
import fr.taltanix.appfdj.common.draws.announce.model.KNDrawAnnounceModelProtocol
import fr.taltanix.appfdj.common.games.sheet.model.KNDaldeRelModelProtocol

interface KNDaldeRelInteractorDelegateProtocol {
    /**
     * drawAnnounceModel may be null, so an implementation has to work with the sheet model alone.
     */
    fun init(daldeRelAction: KNDaldeRelAction,
             daldeRelModel: KNDaldeRelModelProtocol,
             drawAnnounceModel: KNDrawAnnounceModelProtocol?)

    fun goToScan()

    fun goToCollection(url: String)

    fun goToVideoReplay(url: String)

    fun goToPlayRTG(
        gameType: KNGameTypeEnum, mode: KNBetModeEnum, preference: KNBetPreferenceEnum
    )

    fun goToPlayBingo(gameType: KNGameTypeEnum, gameID: String, url: String)

    fun goToPlayIlliko(
        gameType: KNGameTypeEnum, offerCode: String, gameCode: String,
        provider: String, url: String
    )

    /**
     * Takes the same four strings, in the same order, as KNRouting.KNTransactionHistory.
     */
    fun goToTransactionHistory(falconName: String, origin: String, gameCode: String, offerCode: String)

    /**
     * Passing the action back lets the receiver match the error to the request that produced it.
     */
    fun error(daldeRelAction: KNDaldeRelAction, model: KNErrorModelProtocol)
}
