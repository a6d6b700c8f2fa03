/*
 * Defines the analytics side of bet creation. It traces actions against the state they apply to,
 * traces multichances panel open and close events, and traces errors per bet preference. It also
 * builds payloads for the Adjust and Piano Analytics trackers from a prepared bet.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.worker

import fr.taltanix.appfdj.common.bets.rtg.creation.data.KNBetPageEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetErrorModelEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.tracking.KNAdjustProxy
import fr.taltanix.appfdj.common.core.data.tracking.KNPianoAnalyticsProxy
import fr.taltanix.appfdj.common.core.model.tracking.AdjustTokenEnum

interface KNBetTrackingWorkerProtocol {
    /**
     * oldState is the preparation state as it was before the action is applied.
     */
    fun trace(action : KNBetAction, oldState : KNBetPreparationProxy)

    fun traceMultichancesOpen()

    fun traceMultichancesClosed()

    fun traceError(
        betPreference : KNBetPreferenceEnum,
        error : KNBetErrorModelEnum
    )

    /**
     * Returns a KNAdjustProxy built from the game type, user id, prepared bet, event token and
     * transaction id.
     */
    fun buildAdjustTracking(
        gameType : KNGameTypeEnum,
        userId : String,
        bet: KNBetPreparationProxy,
        eventID : AdjustTokenEnum,
        transactionId : String
    ) : KNAdjustProxy

    /**
     * amount and nbGrids are passed separately rather than read from bet, together with the
     * chapters already built for the event.
     */
    fun buildPianoAnalyticsTracking(
        gameType : KNGameTypeEnum,
        chapters : List<String>,
        amount : Long,
        nbGrids : Int,
        bet : KNBetPreparationProxy,
        transactionId : String
    ) : KNPianoAnalyticsProxy

    /**
     * This overload takes the game and mode as plain strings plus the current state. The overload
     * below takes typed enums and a page, and every argument after gameType is optional.
     */
    fun buildTrackingChapters(
        oldState: KNBetPreparationProxy,
        chapters : List<String>,
        game : String,
        mode : String?,
        indexes : List<Int>? = null,
        label : String? = ""
    ): List<String>

    fun buildTrackingChapters(
        chapters: List<String>,
        gameType: KNGameTypeEnum,
        mode: KNBetModeEnum? = null,
        page: KNBetPageEnum? = null,
        betPreference : KNBetPreferenceEnum? = null,
        indexes: List<Int>? = null,
        label: String? = ""
    ): List<String>
}
