/*
 * Builds recommendation tracking models and sends analytics events and goals for the bet
 * confirmation screen through AnalyticsFacade. Both model builders derive the same page key from
 * the game slug and the mode, so slices and tiles of one screen report one key. Goal ids are read
 * from integer resources through the held Context on every call.
 */
package app.bet.mapper3

import android.content.Context
import analytics2.AnalyticsFacade
import analytics2.LotteryGame
import analytics2.getSlug
import app.analytics.piano.buildPageNames
import app.pack.model.ConfirmBetTrackingEvent
import bet.detail.model.TileRecoTrackingData
import tracking.SliceRecoTrackingModel
import tracking.TileRecoTrackingModel
import ui.resources.IntegerResources

class ConfirmBetTracker(
    private val trackingManager: AnalyticsFacade,
    private val context: Context
) {

    /**
     * Builds the page names of the confirm-bet page-view event, with the game name as sub-chapter
     * and the mode as label, then joins them with underscores into a single key.
     */
    private fun buildPageKey(gameName: String, mode: String): String {
        return ConfirmBetTrackingEvent
            .CONFIRM_BET_PAGE_VIEW
            .buildPageNames(
                subChapter = gameName,
                labels = listOf(mode)
            ).joinToString("_")
    }

    fun createSliceTracking(
        gameType: LotteryGame,
        trackingDatas: List<TileRecoTrackingData>,
        mode: String,
        slicePosition: Int,
    ): SliceRecoTrackingModel {
        val pageKey = buildPageKey(
            gameName = gameType.getSlug(),
            mode = mode,
        )

        return SliceRecoTrackingModel(
            slicePosition = slicePosition,
            pageKey = pageKey,
            trackingDatas = trackingDatas,
        )
    }

    /**
     * Unlike createSliceTracking, the slice position comes from the tile's own tracking data, not
     * from a parameter.
     */
    fun createTrackingData(
        gameType: LotteryGame,
        trackingData: TileRecoTrackingData,
        mode: String,
    ): TileRecoTrackingModel {
        val pageKey = buildPageKey(
            gameName = gameType.getSlug(),
            mode = mode,
        )

        return TileRecoTrackingModel(
            slicePosition = trackingData.slicePosition,
            pageKey = pageKey,
            trackingDatas = trackingData,
        )
    }

    fun trackSliceClick(
        gameType: LotteryGame,
        mode: String,
        sliceName: String,
        gameName: String?,
    ): () -> Unit {
        // The second label joins slice and game name: sliceName "reco" with gameName "loto" gives
        // "reco_loto", and a null gameName leaves just "reco".
        val properties =
            listOf(
                mode,
                "${sliceName}${gameName?.let { "_$it" } ?: ""}"
            )

        // The callback returned by trackGameEvent is handed back without being invoked here.
        return trackingManager.trackGameEvent(
            event = ConfirmBetTrackingEvent.CONFIRM_BET_SLICE_CLICK,
            gameType = gameType,
            labels = properties
        )
    }

    fun trackBetConfirmed(
        gameType: LotteryGame,
        betAmount: Long,
        nbGridFlashRecap: Int,
    ) {
        // Divides the amount by 100 as a Float, so 1250 becomes 12.5. This value goes only on the
        // general, LOTO tickets and goalShakeNFlash goals.
        val conversionValue = betAmount.toFloat() / 100

        val goalBetConfirmedId =
            context.resources.getInteger(IntegerResources.goalBetConfirmed)

        trackingManager.trackGoal(
            goalBetConfirmedId,
            conversionValue,
            data = mapOf(
                5 to gameType.getSlug()
            )
        )

        // The general confirmed goal is sent first, then any game goal, then the bet-tracking goal
        // last. Only LOTO and EURODREAMS add a game goal.
        when (gameType) {
            LotteryGame.LOTO -> {
                val goalTicketsId =
                    context.resources.getInteger(IntegerResources.goalLotoTickets)

                trackingManager.trackGoal(
                    goalTicketsId,
                    conversionValue,
                )
                // The extra goal is sent only when at least one grid is counted, and it carries
                // the count as a string under key 13. A count of 0 sends nothing.
                if (nbGridFlashRecap >= 1) {
                    val goalShakenFlashId =
                        context.resources.getInteger(IntegerResources.goalShakeNFlash)
                    trackingManager.trackGoal(
                        goalShakenFlashId,
                        conversionValue,
                        data = mapOf(
                            13 to
                                    nbGridFlashRecap.toString()
                        ),
                    )
                }
            }

            LotteryGame.EUROMILLIONS -> {
            }

            LotteryGame.KENO -> {
            }

            LotteryGame.EURODREAMS -> {
                val goalEurodreamsId =
                    context.resources.getInteger(IntegerResources.goalEurodreams)

                // The EuroDreams goal is sent with no conversion value or data.
                trackingManager.trackGoal(
                    goalEurodreamsId
                )
            }

            else -> {
            }
        }

        val goalTrackingId =
            context.resources.getInteger(IntegerResources.goalBetTracking)

        trackingManager.trackGoal(
            goalTrackingId
        )
    }

    companion object
}
