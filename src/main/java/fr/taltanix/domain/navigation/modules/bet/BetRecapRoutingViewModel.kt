/*
 * Picks which bet recap screen to open. init resolves the game from the RenroVan, checks the
 * revision flag that matches the bet format, and emits the chosen BetMode on routes. A format
 * without its own branch, or whose flag is off, yields LegacyBetMode. Nothing is emitted until
 * init runs.
 */
package fr.taltanix.domain.navigation.modules.bet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.bet.convert.gameId

import app.betting.model.IsBetRecapRevisionEnabledUseCases

import bet.detail.model.BetFormat

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

import fr.taltanix.domain.bet.data.model.bet.RenroVan

class BetRecapRoutingViewModel(
    private val isBetRecapRevisionEnabledUseCases: IsBetRecapRevisionEnabledUseCases,
) : ViewModel() {
    /**
     * Replay of one hands the latest mode to collectors that subscribe after init has emitted. The
     * extra buffer slot lets emit return without waiting for a slow collector.
     */
    private val routeRequests: MutableSharedFlow<BetMode> = MutableSharedFlow(
        replay = 1,
        extraBufferCapacity = 1
    )
    val routes: SharedFlow<BetMode> = routeRequests

    /**
     * Emits the revised recap mode for the given bet format when it is enabled
     * for the game, otherwise the legacy mode.
     */
    fun init(from: BetFormat, renroVan: RenroVan) {
        // Resolved once, before the coroutine starts, so every flag check below uses the same
        // game.
        val gameType = renroVan.gameId()
        // Runs in viewModelScope, so it is cancelled if the ViewModel is cleared first. Each init
        // call launches its own check, and routes replays whichever one emits last.
        viewModelScope.launch {
            when (from) {
                BetFormat.QUICK_FLASH -> {
                    val isQuickFlashEnabled = isBetRecapRevisionEnabledUseCases.quickFlash.isEnabled(gameType)
                    if (isQuickFlashEnabled) {
                        routeRequests.emit(BetMode.QuickFlashMode)
                    } else {
                        routeRequests.emit(BetMode.LegacyBetMode)
                    }
                }

                BetFormat.CLASSIC_BET -> {
                    val isClassicBetEnabled = isBetRecapRevisionEnabledUseCases.classic.isEnabled(gameType)
                    if (isClassicBetEnabled) {
                        routeRequests.emit(BetMode.ClassicBetMode)
                    } else {
                        routeRequests.emit(BetMode.LegacyBetMode)
                    }
                }

                // ABO_PLUS_BET is gated by the jalvaRel flag and routes to JalvaRelBetMode.
                BetFormat.ABO_PLUS_BET -> {
                    val isJalvaRelBetEnabled = isBetRecapRevisionEnabledUseCases.jalvaRel.isEnabled(gameType)
                    if (isJalvaRelBetEnabled) {
                        routeRequests.emit(BetMode.JalvaRelBetMode)
                    } else {
                        routeRequests.emit(BetMode.LegacyBetMode)
                    }
                }

                BetFormat.SPEEDY_BET -> {
                    val isSpeedyBetEnabled = isBetRecapRevisionEnabledUseCases.speedy.isEnabled(gameType)
                    if (isSpeedyBetEnabled) {
                        routeRequests.emit(BetMode.SpeedyBetMode)
                    } else {
                        routeRequests.emit(BetMode.LegacyBetMode)
                    }
                }

                else -> {
                    // All other BetFormat values go straight to legacy without consulting any
                    // flag.
                    routeRequests.emit(BetMode.LegacyBetMode)
                }
            }
        }
    }
}
